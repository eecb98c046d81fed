/*
 * Shows the player choices of the bottom player menu in a horizontal grid. initData builds a
 * leanback adapter from the dialog view model's menu state, binds it to the grid and selects the
 * stored player position. Each player event then redraws every item and selects that position
 * again. The dialog owns the data, and this fragment only reads it.
 */
package detail.player;

import databinding.PlayerBottomPlayerBinding;

import app.base.SparseHolder;

import kotlin.jvm.internal.Intrinsics;


import dialog.PlayerMenuDialog;

import menu.PlayerItemPresenter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;

import com.tellara.vip.modules.videodetail.full.vm.PlayerFullBottomPlayerVm;

public final class PlayerFullPlayerFragment extends HiltBaseFragment<PlayerFullBottomPlayerVm, PlayerBottomPlayerBinding> {
    public ArrayObjectAdapter arrayAdapter;
    private final PlayerMenuDialog playerControlDialog;

    public PlayerFullPlayerFragment(PlayerMenuDialog playerFullBottomControlDialog) {
        Intrinsics.checkNotNullParameter(playerFullBottomControlDialog, "playerFullBottomControlDialog");
        this.playerControlDialog = playerFullBottomControlDialog;
    }

    /**
     * Throws an uninitialized-property error until initData has assigned arrayAdapter, so call it
     * only after initData.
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
        return new SparseHolder(2131493150);
    }

    @Override
    public void initData() {
        HorizontalGridView contentContainer = ((PlayerBottomPlayerBinding) getBind()).contentContainer;
        Intrinsics.checkNotNullExpressionValue(contentContainer, "bind.contentContainer");

        arrayAdapter = new ArrayObjectAdapter(new PlayerItemPresenter(this.playerControlDialog, this));
        // Items are taken from the menu state once; later events redraw them but never add or
        // remove any.
        getArrayAdapter().addAll(0, this.playerControlDialog.getViewModel().getMenuState().getPlayers());
        ItemBridgeAdapter bridgedAdapter = new ItemBridgeAdapter(getArrayAdapter());
        ((PlayerBottomPlayerBinding) getBind()).contentContainer.setAdapter(bridgedAdapter);

        // The fragment is the lifecycle owner here, so these updates stop when the fragment is
        // destroyed.
        this.playerControlDialog.getViewModel().getPlayerEvent().observe(this, it -> refreshAdapter(this, it));
        ((PlayerBottomPlayerBinding) getBind()).contentContainer.setSelectedPosition(this.playerControlDialog.getViewModel().getMenuState().getPlayerPosition());
    }

    /**
     * The event value is not read; the selection comes from the menu state's player position. For
     * example, a stored position of 2 moves focus to the third item after all rows are rebound.
     */
    public static void refreshAdapter(PlayerFullPlayerFragment this$0, Integer it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getArrayAdapter().notifyArrayItemRangeChanged(0, this$0.getArrayAdapter().size());
        ((PlayerBottomPlayerBinding) this$0.getBind()).contentContainer.setSelectedPosition(this$0.playerControlDialog.getViewModel().getMenuState().getPlayerPosition());
    }
}
