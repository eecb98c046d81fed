package app.collection.ui;

public interface CollectionFragmentComponent {
   /** Injects members for {@link CollectionFragment}. */
   void inject(CollectionFragment collectionFragment);
}
