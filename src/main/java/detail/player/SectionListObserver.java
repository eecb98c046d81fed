/*
 * Observer that rebuilds a list in PlayerFullSectionFragment when its LiveData changes. caseIndex
 * 0 calls refreshSection and any other index calls refreshSectionGroup, passing the value cast to
 * Integer.
 */
package detail.player;

import androidx.lifecycle.Observer;

public final class SectionListObserver implements Observer {

  @Override
  public final void onChanged(Object obj) {
    switch (this.caseIndex) {
      case 0:
        PlayerFullSectionFragment.refreshSection(this.fragment, (Integer) obj);
        return;
      default:
        PlayerFullSectionFragment.refreshSectionGroup(this.fragment, (Integer) obj);
        return;
    }
  }

  public final int caseIndex;
    public final PlayerFullSectionFragment fragment;

    public SectionListObserver(PlayerFullSectionFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }
}
