package detail.player;

public interface SectionFragmentComponent {
   /** Injects members for {@link PlayerFullSectionFragment}. */
   void inject(PlayerFullSectionFragment playerFullPlayerFragment);
}
