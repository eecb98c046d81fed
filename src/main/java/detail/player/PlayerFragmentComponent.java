package detail.player;

public interface PlayerFragmentComponent {
   /** Injects members for {@link PlayerFullPlayerFragment}. */
   void inject(PlayerFullPlayerFragment playerFullPlayerFragment);
}
