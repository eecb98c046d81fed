package app.history;

public interface HistoryFragmentComponent {
   /** Injects members for {@link HistoryFragment}. */
   void inject(HistoryFragment historyFragment);
}
