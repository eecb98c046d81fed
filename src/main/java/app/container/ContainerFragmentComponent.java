package app.container;

public interface ContainerFragmentComponent {
   /** Injects members for {@link ContainerFragment}. */
   void inject(ContainerFragment containerFragment);
}
