package app.recommend;

public interface RecommendFragmentComponent {
   /** Injects members for {@link RecommendFragment}. */
   void inject(RecommendFragment recommendFragment);
}
