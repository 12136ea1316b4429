package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.detect.adapter.DetectObjectAdapter;

import c0.m_2;

import ci.p;

import com.google.android.material.tabs.TabLayout;

import databinding.AiDetectedObjectsBinding;
import databinding.EditBackgroundViewModel;

import di.k_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import qh.l_2;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.network.model.ObjectType;

import ui.AiDetectedTabListener;
import app.remove.ui.ClickDispatcher;
import app.remove.ui.ObjectSelectCallback;

/**
 * Lists detected objects under two tabs: people at index 0 and others at index 1. `objects` holds
 * the full list, while the adapter only holds the entries whose type matches the selected tab.
 */
public final class AiDetectedObjectsView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    public final AiDetectedObjectsBinding binding;
    public final DetectObjectAdapter adapter = new DetectObjectAdapter();
    public final ArrayList<DetectObjectModel> objects = new ArrayList<>();
    /**
     * Starts on the people tab. setDetectedObjects switches it to `other` only when a list has no
     * "person" entries but has some others; it never switches it back.
     */
    public ObjectType selectedType = ObjectType.person;

    public ci.a_2<l_2> onPeopleSelect;
    public ci.a_2<l_2> onOtherSelect;
    public p<? super String, ? super Boolean, l_2> onObjectSelect;
    public p<? super List<String>, ? super Boolean, l_2> onSelectAll;

    public AiDetectedObjectsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        k_2.f(context, "context");
        LayoutInflater.from(context).inflate(R.layout.ai_detected_object_layout, this);
        // Holds the id of the first required child that came back null. The constructor then
        // throws with that id's resource name, so it never returns half-built.
        int missingId;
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
                            // A clickable view consumes the touches it receives, so they don't
                            // reach the views drawn behind this panel.
                            setClickable(true);
                            // -1 is the ARGB int 0xFFFFFFFF, opaque white.
                            setBackgroundColor(-1);
                            Context context2 = getContext();
                            recyclerView.setLayoutManager(new LinearLayoutManager());
                            recyclerView.setAdapter(this.adapter);
                            // Tab positions 0 and 1 must stay people and others, because
                            // setDetectedObjects also selects the others tab by index 1.
                            TabLayout.Tab peopleTab = tabLayout.i(0);
                            if (peopleTab != null) {
                                String string = getResources().getString(R.string.editor_segment_people);
                                k_2.e(string, "resources.getString(R.st…ng.editor_segment_people)");
                                TextView textView2 = EditBackgroundViewModel.inflate(LayoutInflater.from(getContext())).label;
                                textView2.setText(string);
                                peopleTab.b(textView2);
                            }
                            TabLayout.Tab othersTab = tabLayout.i(1);
                            if (othersTab != null) {
                                String string2 = getResources().getString(R.string.editor_segment_others);
                                k_2.e(string2, "resources.getString(R.st…ng.editor_segment_others)");
                                TextView textView3 = EditBackgroundViewModel.inflate(LayoutInflater.from(getContext())).label;
                                textView3.setText(string2);
                                othersTab.b(textView3);
                            }
                            tabLayout.a(new AiDetectedTabListener(this));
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
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public final p<String, Boolean, l_2> getOnObjectSelect() {
        return (p<String, Boolean, l_2>) this.onObjectSelect;
    }

    public final ci.a_2<l_2> getOnOtherSelect() {
        return this.onOtherSelect;
    }

    public final ci.a_2<l_2> getOnPeopleSelect() {
        return this.onPeopleSelect;
    }

    public final p<List<String>, Boolean, l_2> getOnSelectAll() {
        return (p<List<String>, Boolean, l_2>) (p) this.onSelectAll;
    }

    /**
     * An entry is shown only when its type string equals the constant's name exactly, e.g.
     * "person" for ObjectType.person. Any other type string appears in neither tab.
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
        // Uses INVISIBLE rather than GONE, so the empty-state view keeps its space in the layout.
        binding.noObjects.setVisibility(isEmpty ? LinearLayout.VISIBLE : LinearLayout.INVISIBLE);
        DetectObjectAdapter detectObjectAdapter = this.adapter;
        // Refills the adapter's own list in place rather than replacing it. Selection and visible
        // items are refreshed before notifyDataSetChanged, and updateSelectAllButton must come
        // last because it reads getVisibleItems.
        ArrayList items = detectObjectAdapter.items;
        items.clear();
        items.addAll(arrayList2);
        detectObjectAdapter.refreshSelection();
        detectObjectAdapter.refreshVisibleItems();
        detectObjectAdapter.notifyDataSetChanged();
        updateSelectAllButton();
    }

    /**
     * Example: three entries with no "person" among them give count 0 and size 3, so the others
     * tab is selected. An empty list gives 0 and 0, and the current tab is kept.
     */
    public final void setDetectedObjects(List<DetectObjectModel> list) {
        this.objects.clear();
        this.objects.addAll(list);
        Iterable iterable = list;
        int count;
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            count = 0;
        } else {
            Iterator it = iterable.iterator();
            count = 0;
            while (it.hasNext()) {
                // Counting past Integer.MAX_VALUE wraps below zero; this is caught here and thrown
                // as an ArithmeticException.
                if (k_2.a(((DetectObjectModel) it.next()).getType(), "person") && (count = count + 1) < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        int size = list.size() - count;
        if (count == 0 && size > 0) {
            this.selectedType = ObjectType.other;
            TabLayout.Tab othersTab = ((TabLayout) this.binding.tabLayout).i(1);
            if (othersTab != null) {
                othersTab.a();
            }
        }
        filterByType(this.selectedType);
        // The loading overlay is hidden only after the filtered list is in place.
        setLoadingVisibility(false);
    }

    /**
     * allSelected is also true when no items are visible. In that case the button is GONE, so its
     * "unselect all" text is never seen.
     */
    public final void updateSelectAllButton() {
        boolean allSelected;
        List visibleItems = this.adapter.getVisibleItems();
        boolean hasItems = false;
        if (!visibleItems.isEmpty()) {
            Iterator it = visibleItems.iterator();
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
            // When everything is selected, the button offers "unselect all" with no icon in
            // ink500. Otherwise it offers "select all" with the checked icon in blue_500.
            aiDetectedObjectsBinding.selectAll.setText(R.string.common_unselect_all);
            TextView selectAll = aiDetectedObjectsBinding.selectAll;
            selectAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            Context context = getContext();
            Object obj = d0.a_2.a;
            selectAll.setTextColor(d0.a_2.d_2.a(context, R.color.ink500));
        } else {
            aiDetectedObjectsBinding.selectAll.setText(R.string.common_select_all);
            TextView selectAll2 = aiDetectedObjectsBinding.selectAll;
            selectAll2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked_blue, 0, 0, 0);
            Context context2 = getContext();
            Object obj2 = d0.a_2.a;
            selectAll2.setTextColor(d0.a_2.d_2.a(context2, R.color.blue_500));
        }
        View view = aiDetectedObjectsBinding.selectAll;
        k_2.e(view, "binding.selectAll");
        if (!this.adapter.getVisibleItems().isEmpty()) {
            hasItems = true;
        }
        view.setVisibility(hasItems ? VISIBLE : GONE);
    }

    /**
     * Marks entries in the full list, not only the visible tab, so the selection survives a tab
     * switch. Mask ids that match nothing are ignored.
     */
    public final void applySelection(Set<String> maskIds, boolean selected) {
        for (DetectObjectModel detectObjectModel : this.objects) {
            if (maskIds.contains(detectObjectModel.getRequiredMaskId())) {
                detectObjectModel.setSelected(selected);
            }
        }
        this.adapter.updateSelection(maskIds, selected);
        updateSelectAllButton();
    }

    public final void setLoadingVisibility(boolean visible) {
        View view = this.binding.loading;
        k_2.e(view, "binding.loading");
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setOnObjectSelect(p<? super String, ? super Boolean, l_2> function2) {
        this.onObjectSelect = function2;
    }

    public final void setOnOtherSelect(ci.a_2<l_2> function0) {
        this.onOtherSelect = function0;
    }

    public final void setOnPeopleSelect(ci.a_2<l_2> function0) {
        this.onPeopleSelect = function0;
    }

    public final void setOnSelectAll(p<? super List<String>, ? super Boolean, l_2> function2) {
        this.onSelectAll = function2;
    }
}
