/*
 * Shows two linked horizontal grids for the bottom section menu, one of sections and one of
 * section groups, both filled from the dialog view model's menu state. initData builds both
 * adapters, restores both stored selections and registers five observers. A section group event
 * moves the section grid's selection, and section and group-select events redraw items in place
 * through SectionCountObserver. A player event rebuilds both lists through SectionListObserver.
 * The refresh methods are static and take the fragment as this$0 so that the observer classes can
 * call them.
 */
package detail.player;

import databinding.PlayerBottomSectionBinding;

import app.base.SparseHolder;

import kotlin.jvm.internal.Intrinsics;


import dialog.PlayerMenuDialog;

import menu.SectionGroupItemPresenter;
import menu.SectionItemPresenter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;

import com.tellara.vip.modules.videodetail.full.vm.PlayerFullBottomSectionVm;

public final class PlayerFullSectionFragment extends HiltSectionBaseFragment<PlayerFullBottomSectionVm, PlayerBottomSectionBinding> {
    public static final int defaultSection = 0;
    public ArrayObjectAdapter sectionAdapter;
    public ArrayObjectAdapter sectionGroupAdapter;
    /**
     * Grid references kept from initData; the group grid is read by refreshSectionGroupCount,
     * which throws if initData has not set it.
     */
    public HorizontalGridView sectionContainer;
    public HorizontalGridView sectionGroupContainer;
    private final PlayerMenuDialog playerControlDialog;

    public PlayerFullSectionFragment(PlayerMenuDialog playerFullBottomControlDialog) {
        Intrinsics.checkNotNullParameter(playerFullBottomControlDialog, "playerFullBottomControlDialog");
        this.playerControlDialog = playerFullBottomControlDialog;
    }

    /**
     * Both adapter getters throw an uninitialized-property error until initData assigns their
     * field.
     */
    public final ArrayObjectAdapter getSectionAdapter() {
        ArrayObjectAdapter adapter = this.sectionAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sectionAdapter");
        throw null;
    }

    public final ArrayObjectAdapter getSectionGroupAdapter() {
        ArrayObjectAdapter adapter = this.sectionGroupAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sectionGroupAdapter");
        throw null;
    }

    @Override
    protected SparseHolder getPageConfig() {
        return new SparseHolder(2131493154);
    }

    @Override
    public void initData() {
        HorizontalGridView sectionContainer = ((PlayerBottomSectionBinding) getBind()).sectionContainer;
        Intrinsics.checkNotNullExpressionValue(sectionContainer, "bind.sectionContainer");
        this.sectionContainer = sectionContainer;

        sectionAdapter = new ArrayObjectAdapter(new SectionItemPresenter(this.playerControlDialog, this));
        getSectionAdapter().addAll(0, this.playerControlDialog.getViewModel().getMenuState().getSections());
        ItemBridgeAdapter sectionAdapterBridge = new ItemBridgeAdapter(getSectionAdapter());
        ((PlayerBottomSectionBinding) getBind()).sectionContainer.setAdapter(sectionAdapterBridge);
        ((PlayerBottomSectionBinding) getBind()).sectionContainer.setSelectedPosition(this.playerControlDialog.getViewModel().getMenuState().getSectionPosition());

        HorizontalGridView sectionGroupContainer = ((PlayerBottomSectionBinding) getBind()).sectionGroupContainer;
        Intrinsics.checkNotNullExpressionValue(sectionGroupContainer, "bind.sectionGroupContainer");
        this.sectionGroupContainer = sectionGroupContainer;
        sectionGroupAdapter = new ArrayObjectAdapter(new SectionGroupItemPresenter(this.playerControlDialog));
        getSectionGroupAdapter().addAll(0, this.playerControlDialog.getViewModel().getMenuState().getSectionGroups());
        ItemBridgeAdapter sectionGroupAdapterBridge = new ItemBridgeAdapter(getSectionGroupAdapter());
        ((PlayerBottomSectionBinding) getBind()).sectionGroupContainer.setAdapter(sectionGroupAdapterBridge);
        ((PlayerBottomSectionBinding) getBind()).sectionGroupContainer.setSelectedPosition(this.playerControlDialog.getViewModel().getMenuState().getSectionGroupPosition());

        // The emitted group event value is used directly as the index to select in the section
        // grid.
        this.playerControlDialog.getViewModel().getSectionGroupEvent().observe(this, it -> this.sectionContainer.setSelectedPosition(it));
        this.playerControlDialog.getViewModel().getSectionEvent().observe(this, new SectionCountObserver(this, 0));
        // Two observers are registered on the player event, so a player change rebuilds both the
        // section list and the group list.
        this.playerControlDialog.getViewModel().getPlayerEvent().observe(this, new SectionListObserver(this, 0));
        this.playerControlDialog.getViewModel().getSectionGroupSelectEvent().observe(this, new SectionCountObserver(this, 1));
        this.playerControlDialog.getViewModel().getPlayerEvent().observe(this, new SectionListObserver(this, 1));
    }

    /**
     * Replaces the section items with the current menu state list. oldSize is read before clear so
     * that the changed-range notice covers the rows that were shown. The selection is then set to
     * the stored position minus one and then to the position itself, so the stored position is the
     * final selection. For a position of 4 the grid selects 3, then 4; for a position of 0 the
     * first call passes -1.
     */
    public static void refreshSection(PlayerFullSectionFragment this$0, Integer it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int oldSize = this$0.getSectionAdapter().size();
        this$0.getSectionAdapter().clear();
        this$0.getSectionAdapter().addAll(0, this$0.playerControlDialog.getViewModel().getMenuState().getSections());
        this$0.getSectionAdapter().notifyArrayItemRangeChanged(0, oldSize);
        ((PlayerBottomSectionBinding) this$0.getBind()).sectionContainer.setSelectedPosition(this$0.playerControlDialog.getViewModel().getMenuState().getSectionPosition() - 1);
        ((PlayerBottomSectionBinding) this$0.getBind()).sectionContainer.setSelectedPosition(this$0.playerControlDialog.getViewModel().getMenuState().getSectionPosition());
    }

    /**
     * Same rebuild as refreshSection, applied to the section group list and the group grid's
     * stored position.
     */
    public static void refreshSectionGroup(PlayerFullSectionFragment this$0, Integer it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int oldSize = this$0.getSectionGroupAdapter().size();
        this$0.getSectionGroupAdapter().clear();
        this$0.getSectionGroupAdapter().addAll(0, this$0.playerControlDialog.getViewModel().getMenuState().getSectionGroups());
        this$0.getSectionGroupAdapter().notifyArrayItemRangeChanged(0, oldSize);
        ((PlayerBottomSectionBinding) this$0.getBind()).sectionGroupContainer.setSelectedPosition(this$0.playerControlDialog.getViewModel().getMenuState().getSectionGroupPosition() - 1);
        ((PlayerBottomSectionBinding) this$0.getBind()).sectionGroupContainer.setSelectedPosition(this$0.playerControlDialog.getViewModel().getMenuState().getSectionGroupPosition());
    }

    /**
     * Redraws the group items in place across as many rows as the menu state's group list holds,
     * then selects the emitted index in the group grid. A null event value or an unset grid
     * throws.
     */
    public static void refreshSectionGroupCount(PlayerFullSectionFragment this$0, Integer it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getSectionGroupAdapter().notifyArrayItemRangeChanged(0, this$0.playerControlDialog.getViewModel().getMenuState().getSectionGroups().size());
        BaseGridView container = this$0.sectionGroupContainer;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sectionGroupContainer");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        container.setSelectedPosition(it);
    }
}
