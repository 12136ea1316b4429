/*
 * Shows objects found in an image in two tabs, people (tab 0) and others (tab 1), with a loading
 * overlay, an empty-state view and a select-all toggle. setDetectedObjects stores the full list in
 * objects and may switch to the others tab. It then calls filterByType, which copies the matching
 * models into the adapter's items and refreshes it, and updateSelectAllButton recomputes the
 * toggle from the adapter's visible items. Selection flags live on the DetectObjectModel
 * instances, which the full list and the adapter share, so applySelection updates both. The four
 * callbacks are only stored here; the listeners built in the constructor are handed this view.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.detect.adapter.DetectObjectAdapter;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.google.android.material.tabs.TabLayout;

import databinding.AiDetectedObjectsBinding;
import databinding.EditBackgroundViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.network.model.ObjectType;

import ui.AiDetectedTabListener;
import app.remove.ui.ClickDispatcher;
import app.remove.ui.ObjectSelectCallback;
import c0.m_2;
import di.k_2;

/**
 * Must be built with an AttributeSet, so it is created from a layout; construction throws if any
 * required child is absent.
 */
public final class AiDetectedObjectsView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the five children looked up in the constructor; it is assigned only when all of them
     * are found.
     */
    public final AiDetectedObjectsBinding binding;
    public final DetectObjectAdapter adapter = new DetectObjectAdapter();
    /**
     * Full unfiltered list from the last setDetectedObjects; the adapter shows only the entries of
     * one type.
     */
    public final ArrayList<DetectObjectModel> objects = new ArrayList<>();
    /**
     * Starts at person; within this class only setDetectedObjects changes it, and only to other.
     */
    public ObjectType selectedType = ObjectType.person;

    /**
     * None of these is invoked in this class; each setter replaces the previous value, and null
     * clears it.
     */
    public Function0<Unit> onPeopleSelect;
    public Function0<Unit> onOtherSelect;
    public Function2<? super String, ? super Boolean, Unit> onObjectSelect;
    public Function2<? super List<String>, ? super Boolean, Unit> onSelectAll;

    public AiDetectedObjectsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        k_2.f(context, "context");
        // Attaches the layout's views directly to this view, so the lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.ai_detected_object_layout, this);
        int missingId;
        // Each lookup runs only if the previous one succeeded; the first null result records its
        // id in missingId and falls through to the throw.
        FrameLayout frameLayout = (FrameLayout) m_2.c(R.id.loading, this);
        if (frameLayout != null) {
            RecyclerView recyclerView = (RecyclerView) m_2.c(R.id.rcvObjects, this);
            if (recyclerView != null) {
                TextView textView = (TextView) m_2.c(R.id.select_all, this);
                if (textView != null) {
                    TabLayout tabLayout = (TabLayout) m_2.c(R.id.tab_layout, this);
                    if (tabLayout != null) {
                        LinearLayout linearLayout = (LinearLayout) m_2.c(R.id.vNoObjects, this);
                        if (linearLayout != null) {
                            this.binding = new AiDetectedObjectsBinding(this, frameLayout, recyclerView, textView, tabLayout, linearLayout);
                            // A clickable view consumes the touches that reach it, so taps on this
                            // panel don't fall through to views behind it.
                            setClickable(true);
                            // -1 is 0xFFFFFFFF, opaque white.
                            setBackgroundColor(-1);
                            Context context2 = getContext();
                            recyclerView.setLayoutManager(new LinearLayoutManager(context2));
                            recyclerView.setAdapter(this.adapter);
                            // Tab 0 is people and tab 1 is others; setDetectedObjects relies on
                            // index 1 being others.
                            TabLayout.Tab peopleTab = tabLayout.getTabAt(0);
                            if (peopleTab != null) {
                                String string = getResources().getString(R.string.editor_segment_people);
                                k_2.e(string, "resources.getString(R.st…ng.editor_segment_people)");
                                TextView textView2 = EditBackgroundViewModel.inflate(LayoutInflater.from(getContext())).label;
                                textView2.setText(string);
                                peopleTab.setCustomView(textView2);
                            }
                            TabLayout.Tab othersTab = tabLayout.getTabAt(1);
                            if (othersTab != null) {
                                String string2 = getResources().getString(R.string.editor_segment_others);
                                k_2.e(string2, "resources.getString(R.st…ng.editor_segment_others)");
                                TextView textView3 = EditBackgroundViewModel.inflate(LayoutInflater.from(getContext())).label;
                                textView3.setText(string2);
                                othersTab.setCustomView(textView3);
                            }
                            // Tab changes and item toggles are handled by helper objects that
                            // receive this view.
                            tabLayout.addOnTabSelectedListener(new AiDetectedTabListener(this));
                            this.adapter.onItemToggled = new ObjectSelectCallback(this);
                            textView.setOnClickListener(new ClickDispatcher(this, 0));
                            return;
                        }
                        missingId = R.id.vNoObjects;
                    } else {
                        missingId = R.id.tab_layout;
                    }
                } else {
                    missingId = R.id.select_all;
                }
            } else {
                missingId = R.id.rcvObjects;
            }
        } else {
            missingId = R.id.loading;
        }
        // The message names the resource of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public final Function2<String, Boolean, Unit> getOnObjectSelect() {
        // Unchecked cast that only narrows the wildcard generic type; nothing is checked at
        // runtime.
        return (Function2<String, Boolean, Unit>) this.onObjectSelect;
    }

    public final Function0<Unit> getOnOtherSelect() {
        return this.onOtherSelect;
    }

    public final Function0<Unit> getOnPeopleSelect() {
        return this.onPeopleSelect;
    }

    public final Function2<List<String>, Boolean, Unit> getOnSelectAll() {
        return (Function2<List<String>, Boolean, Unit>) (Function2) this.onSelectAll;
    }

    /**
     * Keeps each model whose getType() passes the test against objectType.name(), so
     * ObjectType.person is looked for as "person". The models keep their order from objects.
     */
    public final void filterByType(ObjectType objectType) {
        ArrayList<DetectObjectModel> arrayList = this.objects;
        ArrayList arrayList2 = new ArrayList();
        Iterator<DetectObjectModel> it = arrayList.iterator();
        while (it.hasNext()) {
            DetectObjectModel next = it.next();
            if (k_2.a(next.getType(), objectType.name())) {
                arrayList2.add(next);
            }
        }
        boolean isEmpty = arrayList2.isEmpty();
        // INVISIBLE keeps the empty-state view's space in the layout, unlike the GONE used for the
        // other views here.
        binding.noObjects.setVisibility(isEmpty ? LinearLayout.VISIBLE : LinearLayout.INVISIBLE);
        DetectObjectAdapter detectObjectAdapter = this.adapter;
        // The adapter's list is refilled in place with the same model instances held in objects,
        // so the two never diverge on selection.
        ArrayList items = detectObjectAdapter.items;
        items.clear();
        items.addAll(arrayList2);
        // refreshVisibleItems must run before updateSelectAllButton, which reads getVisibleItems;
        // notifyDataSetChanged makes the list redraw every row.
        detectObjectAdapter.refreshSelection();
        detectObjectAdapter.refreshVisibleItems();
        detectObjectAdapter.notifyDataSetChanged();
        updateSelectAllButton();
    }

    /**
     * Replaces the stored list, counts the person entries and shows the others tab when there are
     * none. Then it filters by selectedType and hides the loading overlay.
     */
    public final void setDetectedObjects(List<DetectObjectModel> list) {
        this.objects.clear();
        this.objects.addAll(list);
        Iterable iterable = list;
        int count;
        // An empty collection skips the loop. The check inside the loop throws if the count wraps
        // past Integer.MAX_VALUE and turns negative.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            count = 0;
        } else {
            Iterator it = iterable.iterator();
            count = 0;
            while (it.hasNext()) {
                if (k_2.a(((DetectObjectModel) it.next()).getType(), "person") && (count = count + 1) < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // Number of non-person entries, for example 5 objects with 2 persons gives 3.
        int size = list.size() - count;
        // Switches only toward others: 0 persons and 3 others selects tab 1. 2 persons leaves
        // selectedType unchanged, even if an earlier call set it to other. An empty list changes
        // nothing and simply shows the empty state.
        if (count == 0 && size > 0) {
            this.selectedType = ObjectType.other;
            TabLayout.Tab othersTab = ((TabLayout) this.binding.tabLayout).getTabAt(1);
            if (othersTab != null) {
                othersTab.select();
            }
        }
        filterByType(this.selectedType);
        // The overlay is hidden only after the adapter has been refilled.
        setLoadingVisibility(false);
    }

    /**
     * Shows "unselect all" when every visible item is selected and "select all" otherwise. The
     * button is hidden when nothing is visible.
     */
    public final void updateSelectAllButton() {
        boolean allSelected;
        List visibleItems = this.adapter.getVisibleItems();
        boolean hasItems = false;
        // An empty list counts as all selected, but the button is then set to GONE below, so that
        // state is never shown.
        if (!visibleItems.isEmpty()) {
            Iterator it = visibleItems.iterator();
            // Stops at the first unselected item; for example, selected flags true, false, true
            // give allSelected false after the second item.
            while (true) {
                if (it.hasNext()) {
                    if (!((DetectObjectModel) it.next()).isSelected()) {
                        allSelected = false;
                        break;
                    }
                } else {
                    allSelected = true;
                    break;
                }
            }
        } else {
            allSelected = true;
        }
        AiDetectedObjectsBinding aiDetectedObjectsBinding = this.binding;
        if (allSelected) {
            aiDetectedObjectsBinding.selectAll.setText(R.string.common_unselect_all);
            TextView selectAll = aiDetectedObjectsBinding.selectAll;
            // The checked icon is shown only in the select-all state, cleared here and set in the
            // other branch.
            selectAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            Context context = getContext();
            selectAll.setTextColor(ContextCompat.getColor(context, R.color.ink500));
        } else {
            aiDetectedObjectsBinding.selectAll.setText(R.string.common_select_all);
            TextView selectAll2 = aiDetectedObjectsBinding.selectAll;
            selectAll2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked_blue, 0, 0, 0);
            Context context2 = getContext();
            selectAll2.setTextColor(ContextCompat.getColor(context2, R.color.blue_500));
        }
        View view = aiDetectedObjectsBinding.selectAll;
        k_2.e(view, "binding.selectAll");
        if (!this.adapter.getVisibleItems().isEmpty()) {
            hasItems = true;
        }
        // GONE also removes the button's space from the layout.
        view.setVisibility(hasItems ? VISIBLE : GONE);
    }

    /**
     * Sets the flag on every stored model whose required mask id is in maskIds, including models
     * of the type not currently shown. An empty set changes no model, but the button is still
     * recomputed.
     */
    public final void applySelection(Set<String> maskIds, boolean selected) {
        for (DetectObjectModel detectObjectModel : this.objects) {
            if (maskIds.contains(detectObjectModel.getRequiredMaskId())) {
                detectObjectModel.setSelected(selected);
            }
        }
        // The adapter is told separately so it can update its own rows for the same ids.
        this.adapter.updateSelection(maskIds, selected);
        updateSelectAllButton();
    }

    /**
     * The same as applySelection, under the name the pad's tap listener uses.
     */
    public final void setMasksSelected(Set<String> maskIds, boolean selected) {
        applySelection(maskIds, selected);
    }

    public final void setLoadingVisibility(boolean visible) {
        View view = this.binding.loading;
        k_2.e(view, "binding.loading");
        // GONE takes the overlay out of the layout entirely.
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setOnObjectSelect(Function2<? super String, ? super Boolean, Unit> function2) {
        this.onObjectSelect = function2;
    }

    public final void setOnOtherSelect(Function0<Unit> function0) {
        this.onOtherSelect = function0;
    }

    public final void setOnPeopleSelect(Function0<Unit> function0) {
        this.onPeopleSelect = function0;
    }

    public final void setOnSelectAll(Function2<? super List<String>, ? super Boolean, Unit> function2) {
        this.onSelectAll = function2;
    }
}
