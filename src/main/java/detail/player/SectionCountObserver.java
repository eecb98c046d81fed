/*
 * Observer that forwards a LiveData value to PlayerFullSectionFragment. caseIndex 0 redraws every
 * section item in place, and any other index calls refreshSectionGroupCount with the value cast to
 * Integer.
 */
package detail.player;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class SectionCountObserver implements Observer {

  @Override
  public final void onChanged(Object obj) {

    switch (this.caseIndex) {
      case 0:
        {
          PlayerFullSectionFragment fragment = this.fragment;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          fragment.getSectionAdapter().notifyArrayItemRangeChanged(0, fragment.getSectionAdapter().size());
          return;
        }
      // Any caseIndex other than 0 lands here, and a value that is not an Integer fails the cast.
      default:
        PlayerFullSectionFragment.refreshSectionGroupCount(this.fragment, (Integer) obj);
        return;
    }
  }

  public final int caseIndex;
  public final PlayerFullSectionFragment fragment;

  public SectionCountObserver(PlayerFullSectionFragment fragment, int caseIndex) {
    this.caseIndex = caseIndex;
    this.fragment = fragment;
  }
}
