/*
 * Shows the playback rate choices of the bottom player menu in a horizontal grid, filled from the
 * dialog view model's menu state. initData must run before getArrayAdapter is called. It binds the
 * adapter, selects the stored rate position and redraws all items on each rate event.
 */
package detail.player;

import databinding.PlayerBottomRateBinding;

import app.base.SparseHolder;

import kotlin.jvm.internal.Intrinsics;


import dialog.PlayerMenuDialog;

import menu.RateItemPresenter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;

import com.tellara.vip.modules.videodetail.full.vm.PlayerFullBottomRateVm;

public final class PlayerFullRateFragment extends HiltRateBaseFragment<PlayerFullBottomRateVm, PlayerBottomRateBinding> {
    public static final int defaultTab = 0;
    public ArrayObjectAdapter arrayAdapter;
    private final PlayerMenuDialog playerControlDialog;

    public PlayerFullRateFragment(PlayerMenuDialog playerFullBottomControlDialog) {
        Intrinsics.checkNotNullParameter(playerFullBottomControlDialog, "playerFullBottomControlDialog");
        this.playerControlDialog = playerFullBottomControlDialog;
    }

    /**
     * Throws an uninitialized-property error if called before initData assigns arrayAdapter.
     */
    public final ArrayObjectAdapter getArrayAdapter() {
        ArrayObjectAdapter adapter = this.arrayAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("arrayAdapter");
        throw null;
    }

    @Override
    protected SparseHolder getPageConfig() {
        return new SparseHolder(2131493152);
    }

    @Override
    public void initData() {
        HorizontalGridView contentContainer = ((PlayerBottomRateBinding) getBind()).contentContainer;
        Intrinsics.checkNotNullExpressionValue(contentContainer, "bind.contentContainer");

        arrayAdapter = new ArrayObjectAdapter(new RateItemPresenter(this.playerControlDialog));
        // The rate list is copied in once; the event below only rebinds the existing items.
        getArrayAdapter().addAll(0, this.playerControlDialog.getViewModel().getMenuState().getRates());
        ItemBridgeAdapter bridgedAdapter = new ItemBridgeAdapter(getArrayAdapter());
        ((PlayerBottomRateBinding) getBind()).contentContainer.setAdapter(bridgedAdapter);

        // The dialog, not this fragment, is the lifecycle owner, so this observer lives as long as
        // the dialog's lifecycle. Each event redraws every item but leaves the selection
        // unchanged.
        this.playerControlDialog.getViewModel().getRateEvent().observe(this.playerControlDialog, it -> getArrayAdapter().notifyArrayItemRangeChanged(0, getArrayAdapter().size()));
        ((PlayerBottomRateBinding) getBind()).contentContainer.setSelectedPosition(this.playerControlDialog.getViewModel().getMenuState().getRatePosition());
    }
}
