package modules.mine;

/**
 * Members injector for MineFragment. The implementing component provides inject.
 */
public interface MineFragmentComponent {
   /** Injects members for {@link MineFragment}. */
   void inject(MineFragment mineFragment);
}
