/*
 * Declares the server's endpoints as Retrofit suspend functions, each with its payload wrapped in
 * BaseResponse; DispatcherProvider creates the implementation from the current Retrofit. Paths
 * start with "/", so Retrofit resolves them against the host of the base address and drops any
 * path the base address has. Endpoints that take a query map send exactly the caller's entries, so
 * their parameter names are set by the callers.
 */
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


import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface VipApiService {

    @GET("/xgtv.php/v1/index_video")
    suspend fun getIndexVideos(): BaseResponse<List<IndexRecommendModel>>

    @GET("/xgtv.php/v1/nav")
    suspend fun getNav(): BaseResponse<List<NavModel>>

    /**
     * Filters and paging for the list come entirely from the map; an empty map sends the request
     * without parameters.
     */
    @GET("/xgtv.php/v1/video")
    suspend fun getVideoList(@QueryMap map: Map<String, String>): BaseResponse<List<TypeVideoListModel>>

    @GET("/xgtv.php/v1/search_hot")
    suspend fun getSearchHot(): BaseResponse<SearchHotModel>

    @GET("/xgtv.php/v1/search_en")
    suspend fun searchEnglish(@QueryMap map: Map<String, String>): BaseResponse<List<SearchContentVideoDataModel>>

    @GET("/xgtv.php/v1/app_config")
    suspend fun getAppConfig(): BaseResponse<AppConfigModel>

    /**
     * Each AdvertModel returned carries the req_type and req_content that
     * DispatcherProvider.openAdvert dispatches on.
     */
    @GET("/xgtv.php/v1/advert")
    suspend fun getAdverts(@Query("position") position: Int): BaseResponse<List<AdvertModel>>

    @GET("/xgtv.php/v1/top_notice")
    suspend fun getTopNotice(): BaseResponse<NoticeModel>

    /**
     * Callers that omit type send type=android.
     */
    @GET("/xgtv.php/v1/version")
    suspend fun getVersion(@Query("type") type: String = "android"): BaseResponse<VersionModel>

    /**
     * The payload type is nullable, so a successful response may still carry no detail.
     */
    @GET("/xgtv.php/v1/video_detail")
    suspend fun getVideoDetail(@QueryMap map: Map<String, String>): BaseResponse<VideoDetailDataModel?>

    @GET("/xgtv.php/v1/video_prefer")
    suspend fun getVideoPrefer(@QueryMap map: Map<String, String>): BaseResponse<List<VideoRecommendDataModel>?>

    /**
     * Like every POST here except syncOfflineHistory, this sends its values in the query string
     * and has no request body.
     */
    @POST("/xgtv.php/v1/vod_heat_add")
    suspend fun addVodHeat(@QueryMap map: Map<String, String>): BaseResponse<String>

    /**
     * The request object is the body, serialised by whichever converter the Retrofit client was
     * built with.
     */
    @POST("/xgtv.php/v1/sync_offline_history")
    suspend fun syncOfflineHistory(@Body syncOfflineHistoryRequest: SyncOfflineHistoryRequest): BaseResponse<String>

    /**
     * Both credentials go in the query string; the reply carries the user's info.
     */
    @POST("/xgtv.php/v1/login")
    suspend fun login(@Query("account") account: String, @Query("password") password: String): BaseResponse<UserInfoModel>

    @POST("/xgtv.php/v1/logout")
    suspend fun logout(): BaseResponse<String>

    /**
     * All three values are required strings; none has a default.
     */
    @POST("/xgtv.php/v1/reg_username")
    suspend fun regUsername(@Query("username") username: String, @Query("password") password: String, @Query("active_code") activeCode: String): BaseResponse<String>

    @POST("/xgtv.php/v1/change_password")
    suspend fun changePassword(@Query("old_password") oldPassword: String, @Query("new_password") newPassword: String): BaseResponse<String>

    @GET("/xgtv.php/v1/search_key")
    suspend fun searchKey(@QueryMap map: Map<String, String>): BaseResponse<List<SearchContentVideoDataModel>>

    @GET("/xgtv.php/v1/vod_collection_list")
    suspend fun getVodCollectionList(@QueryMap map: Map<String, String>): BaseResponse<List<CollectionModel>>

    @POST("/xgtv.php/v1/vod_collection_save")
    suspend fun addVodCollection(@QueryMap map: Map<String, String>): BaseResponse<String>

    @POST("/xgtv.php/v1/vod_collection_cancel")
    suspend fun cancelVodCollection(@QueryMap map: Map<String, String>): BaseResponse<String>

    @POST("/xgtv.php/v1/vod_collection_delete")
    suspend fun deleteVodCollection(@QueryMap map: Map<String, String>): BaseResponse<String>

    /**
     * Declared as POST although it returns the history list.
     */
    @POST("/xgtv.php/v1/vod_history_list")
    suspend fun getVodHistoryList(@QueryMap map: Map<String, String>): BaseResponse<List<HistoryEntity>>

    @POST("/xgtv.php/v1/vod_history_delete")
    suspend fun deleteVodHistory(@QueryMap map: Map<String, String>): BaseResponse<String>

    @GET("/xgtv.php/v1/user_info")
    suspend fun getUserInfo(): BaseResponse<UserInfoModel>

}
