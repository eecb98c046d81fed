package app.api;

import com.tellara.vip.model.collection.CollectionModel;
import com.tellara.vip.model.common.AdvertModel;
import com.tellara.vip.model.common.AppConfigModel;
import com.tellara.vip.model.common.BaseResponse;
import com.tellara.vip.model.common.UserInfoModel;
import com.tellara.vip.model.history.HistoryEntity;
import com.tellara.vip.model.hothistory.SearchHotModel;
import com.tellara.vip.model.main.model.NavModel;
import com.tellara.vip.model.notice.NoticeModel;
import com.tellara.vip.model.recommend.IndexRecommendModel;
import com.tellara.vip.model.searchcontent.SearchContentVideoDataModel;
import com.tellara.vip.model.type.TypeVideoListModel;
import com.tellara.vip.model.upgrade.VersionModel;
import com.tellara.vip.model.videodetail.SyncOfflineHistoryRequest;
import com.tellara.vip.model.videodetailnormal.VideoDetailDataModel;
import com.tellara.vip.model.videodetailnormal.VideoRecommendDataModel;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface VipApiService {

    @GET("/xgtv.php/v1/index_video")
    Object getIndexVideos(Continuation<? super BaseResponse<List<IndexRecommendModel>>> continuation);

    @GET("/xgtv.php/v1/nav")
    Object getNav(Continuation<? super BaseResponse<List<NavModel>>> continuation);

    @GET("/xgtv.php/v1/video")
    Object getVideoList(@QueryMap Map<String, String> map, Continuation<? super BaseResponse<List<TypeVideoListModel>>> continuation);

    @GET("/xgtv.php/v1/search_hot")
    Object getSearchHot(Continuation<? super BaseResponse<SearchHotModel>> continuation);

    @GET("/xgtv.php/v1/search_en")
    Object searchEnglish(@QueryMap Map<String, String> map, Continuation<? super BaseResponse<List<SearchContentVideoDataModel>>> continuation);

    @GET("/xgtv.php/v1/app_config")
    Object getAppConfig(Continuation<? super BaseResponse<AppConfigModel>> continuation);

    @GET("/xgtv.php/v1/advert")
    Object getAdverts(@Query("position") int position, Continuation<? super BaseResponse<List<AdvertModel>>> continuation);

    @GET("/xgtv.php/v1/top_notice")
    Object getTopNotice(Continuation<? super BaseResponse<NoticeModel>> continuation);

    @GET("/xgtv.php/v1/version")
    Object getVersion(@Query("type") String type, Continuation<? super BaseResponse<VersionModel>> continuation);

    @GET("/xgtv.php/v1/video_detail")
    Object getVideoDetail(@QueryMap Map<String, String> map, Continuation<? super BaseResponse<VideoDetailDataModel>> continuation);

    @GET("/xgtv.php/v1/video_prefer")
    Object getVideoPrefer(@QueryMap Map<String, String> map, Continuation<? super BaseResponse<List<VideoRecommendDataModel>>> continuation);

    @POST("/xgtv.php/v1/vod_heat_add")
    Object addVodHeat(@QueryMap Map<String, String> map, Continuation<? super BaseResponse<String>> continuation);

    @POST("/xgtv.php/v1/sync_offline_history")
    Object syncOfflineHistory(@Body SyncOfflineHistoryRequest syncOfflineHistoryRequest, Continuation<? super BaseResponse<String>> continuation);

    @POST("/xgtv.php/v1/login")
    Object login(@Query("account") String account, @Query("password") String password, Continuation<? super BaseResponse<UserInfoModel>> continuation);

    @POST("/xgtv.php/v1/logout")
    Object logout(Continuation<? super BaseResponse<String>> continuation);

    @POST("/xgtv.php/v1/reg_username")
    Object regUsername(@Query("username") String username, @Query("password") String password, @Query("active_code") String activeCode, Continuation<? super BaseResponse<String>> continuation);

    @POST("/xgtv.php/v1/change_password")
    Object changePassword(@Query("old_password") String oldPassword, @Query("new_password") String newPassword, Continuation<? super BaseResponse<String>> continuation);

    @GET("/xgtv.php/v1/search_key")
    Object searchKey(@QueryMap Map<String, String> map, Continuation<? super BaseResponse<List<SearchContentVideoDataModel>>> continuation);

    @GET("/xgtv.php/v1/vod_collection_list")
    Object getVodCollectionList(@QueryMap Map<String, String> map, Continuation<? super BaseResponse<List<CollectionModel>>> continuation);

    @POST("/xgtv.php/v1/vod_collection_save")
    Object addVodCollection(@QueryMap Map<String, String> map, Continuation<? super BaseResponse<String>> continuation);

    @POST("/xgtv.php/v1/vod_collection_cancel")
    Object cancelVodCollection(@QueryMap Map<String, String> map, Continuation<? super BaseResponse<String>> continuation);

    @POST("/xgtv.php/v1/vod_collection_delete")
    Object deleteVodCollection(@QueryMap Map<String, String> map, Continuation<? super BaseResponse<String>> continuation);

    @POST("/xgtv.php/v1/vod_history_list")
    Object getVodHistoryList(@QueryMap Map<String, String> map, Continuation<? super BaseResponse<List<HistoryEntity>>> continuation);

    @POST("/xgtv.php/v1/vod_history_delete")
    Object deleteVodHistory(@QueryMap Map<String, String> map, Continuation<? super BaseResponse<String>> continuation);

    @GET("/xgtv.php/v1/user_info")
    Object getUserInfo(Continuation<? super BaseResponse<UserInfoModel>> continuation);

    final class DefaultImpls {
        // Default-argument bridge for getVersion: bit 1 of the mask selects "android" as the type.
        public static Object getVersion$default(VipApiService service, String type, Continuation continuation, int mask, Object unused) {
            return service.getVersion((mask & 1) != 0 ? "android" : null, continuation);
        }
    }
}
