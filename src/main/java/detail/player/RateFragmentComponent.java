package detail.player;

public interface RateFragmentComponent {
   /** Injects members for {@link PlayerFullRateFragment}. */
   void inject(PlayerFullRateFragment playerFullPlayerFragment);
}
