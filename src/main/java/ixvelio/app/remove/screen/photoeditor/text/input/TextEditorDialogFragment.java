/*
 * Shows a full-screen dialog for editing one piece of text. It fills an edit field, a size slider
 * and a color list from two argument-backed values: the starting text and its TextStyleBuilder. A
 * color can come from a tap in the TextColorEpoxyController list through onColorSelected, or from
 * ColorPickerDialog through a fragment result, and either way the EditText color changes at once.
 * The binding exists only from onCreateView on, so every method that calls getBinding, including
 * both color callbacks, needs the view to have been created.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import app.datastore.BundleProperty;

import colorpicker.ColorPickerDialog;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

import databinding.TextInputBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import editor.TextStyleBuilder;

import ixvelio.app.remove.R;

import app.dialogs.ActionClickListener2;
import com.google.android.gms.internal.ads.tk0;
import di.k_2;
import qh.l_2;

public final class TextEditorDialogFragment extends DialogFragment implements TextColorEpoxyController.Callbacks {
    public static final Companion Companion = new Companion();
    /**
     * Property references handed to the two BundleProperty delegates; index 0 is the text value
     * and index 1 the style, and the getters and setters below depend on that order.
     */
    public static final KProperty<Object>[] textProperties;
    /**
     * Holds the Lazy built from ControllerFactory in the constructor; the controller is always
     * read through getValue.
     */
    public final Lazy colorController$delegate;
    public TextInputBinding binding;
    public Function2<? super String, ? super TextStyleBuilder, Unit> onTextChanged;
    public final BundleProperty textValueDelegate = new BundleProperty<>("text_value", "");
    public final BundleProperty textItemDelegate = new BundleProperty<>("text_style", new TextStyleBuilder("text_item"));

    static {
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl textValueProperty = new MutablePropertyReference1Impl(TextEditorDialogFragment.class, "textValue", "getTextValue()Ljava/lang/String;", 0);
        properties[0] = textValueProperty;
        properties[1] = new MutablePropertyReference1Impl(TextEditorDialogFragment.class, "textItem",
                "getTextItem()Lsnapedit/app/remove/customview/layer/editor/TextStyleBuilder;", 0);
        textProperties = properties;
    }

    public static final class Companion {
    }

    public TextEditorDialogFragment() {
        final class ControllerFactory extends di.l_2 implements ci.a_2 {
            public ControllerFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TextColorEpoxyController controller = new TextColorEpoxyController();
                // Every entry carries its leading #, the same form the picker path builds before
                // it parses a color.
                controller.setColors(CollectionsKt.listOf(new String[]{"#000000", "#FFFFFF", "#967BB6",
                        "#9B4F96", "#DA70D6", "#FFC0CB", "#FFDAB9", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00",
                        "#7FFF00", "#00FF00", "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000",
                        "#5E17EB"}));
                // Registers this fragment as the list's Callbacks, so list events arrive in
                // onColorSelected and onPickerClick.
                controller.setCallbacks(TextEditorDialogFragment.this);
                return controller;
            }
        }
        colorController$delegate = tk0.h(new ControllerFactory());
    }

    // Opens the color picker; the picked hex color is applied to the text and selected in the list.
    @Override
    public final void onPickerClick() {
        FragmentManager supportFragmentManager = getChildFragmentManager();
        k_2.e(supportFragmentManager, "childFragmentManager");
        // getViewLifecycleOwner needs the fragment's view to exist, and tying the result listener
        // to it removes the listener when that view is destroyed.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class ColorSelectedAction extends di.l_2 implements ci.l_2 {
            public ColorSelectedAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                String colorHex = (String) o;
                k_2.f(colorHex, "colorHex");
                // The result listener strips one leading # and this line puts one back, so
                // "#12AB34" and "12AB34" both become "#12AB34"; a missing bundle_color gives "#"
                // alone, which Color.parseColor rejects with an IllegalArgumentException.
                String color = "#".concat(colorHex);
                Companion companion = TextEditorDialogFragment.Companion;
                TextEditorDialogFragment fragment = TextEditorDialogFragment.this;
                ((TextColorEpoxyController) fragment.colorController$delegate.getValue()).setSelectedItem(color);
                fragment.getBinding().edtText.setTextColor(Color.parseColor(color));
                return l_2.a;
            }
        }
        ColorSelectedAction onColorSelected = new ColorSelectedAction();
        // The listener is registered on the child manager, keyed by color_picker, before the
        // dialog is shown on that same manager.
        supportFragmentManager.setFragmentResultListener("color_picker", viewLifecycleOwner, (requestKey, result) -> onColorSelected.invoke(StringsKt.removePrefix(result.getString("bundle_color", ""), "#")));
        new ColorPickerDialog().show(supportFragmentManager, null);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        k_2.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_text_editor, viewGroup, false);
        // i tracks the id being checked, so the exception after the nested checks names the first
        // missing view; a layout without btn_done, for example, fails with that id's resource
        // name.
        int i = R.id.bottom_view;
        // bottom_view and container_color are only checked for presence; the binding keeps the
        // done button, edit field, color list and slider.
        if (((LinearLayout) c0.m_2.c(R.id.bottom_view, inflate)) != null) {
            i = R.id.btn_done;
            TextView textView = (TextView) c0.m_2.c(R.id.btn_done, inflate);
            if (textView != null) {
                i = R.id.container_color;
                if (((LinearLayout) c0.m_2.c(R.id.container_color, inflate)) != null) {
                    i = R.id.edt_text;
                    EditText editText = (EditText) c0.m_2.c(R.id.edt_text, inflate);
                    if (editText != null) {
                        i = R.id.rv_color;
                        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) c0.m_2.c(R.id.rv_color, inflate);
                        if (epoxyRecyclerView != null) {
                            i = R.id.slider_text_size;
                            Slider slider = (Slider) c0.m_2.c(R.id.slider_text_size, inflate);
                            if (slider != null) {
                                this.binding = new TextInputBinding((ConstraintLayout) inflate, textView, editText, epoxyRecyclerView, slider);
                                ConstraintLayout constraintLayout = getBinding().root;
                                k_2.e(constraintLayout, "binding.root");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            k_2.c(window);
            // -1 is MATCH_PARENT for width and height, so the dialog fills the screen, and the
            // transparent ColorDrawable replaces the default window background; both need the
            // Dialog's window, which exists by onStart.
            window.setLayout(-1, -1);
            Window window2 = dialog.getWindow();
            k_2.c(window2);
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.f(view, "view");
        // The slider gets its value before its change listener is added further down, so this
        // starting value does not fire that listener.
        getBinding().sliderTextSize.setValue(getTextItem().textSize);
        TextInputBinding binding = getBinding();
        String str = getText();
        TextView textView = binding.edtText;
        textView.setText(str);
        // TextView.setTextSize with a float uses sp, so the stored textSize is read as sp here.
        textView.setTextSize(getTextItem().textSize);
        textView.setTextColor(getTextItem().textColor);
        TextInputBinding binding2 = getBinding();
        TextColorEpoxyController textColorEpoxyController = (TextColorEpoxyController) this.colorController$delegate.getValue();
        EpoxyRecyclerView epoxyRecyclerView = binding2.rvColor;
        // The fragment-held controller is attached each time the view is built.
        epoxyRecyclerView.setController(textColorEpoxyController);
        epoxyRecyclerView.setItemSpacingDp(8);
        TextInputBinding binding3 = getBinding();
        ActionClickListener2 doneClickListener = new ActionClickListener2(this, 3);
        binding3.btnDone.setOnClickListener(doneClickListener);
        TextInputBinding binding4 = getBinding();
        SliderChangeListener sliderChangeListener = new SliderChangeListener(0, this);
        binding4.sliderTextSize.addOnChangeListener(sliderChangeListener);
    }

    @Override
    public final void onColorSelected(String str) {
        k_2.f(str, "color");
        // A tapped list color is parsed as given, so it must keep its leading #; unlike the picker
        // path this does not call setSelectedItem.
        getBinding().edtText.setTextColor(Color.parseColor(str));
    }

    /**
     * Returns the binding set in onCreateView; while it is still null the method ends in a throw
     * instead of returning null.
     */
    public final TextInputBinding getBinding() {
        TextInputBinding textInputBinding = this.binding;
        if (textInputBinding != null) {
            return textInputBinding;
        }
        k_2.l("binding");
        throw null;
    }

    public final TextStyleBuilder getTextItem() {
        // Reads through textItemDelegate with property index 1 and casts the result to
        // TextStyleBuilder.
        return (TextStyleBuilder) this.textItemDelegate.getValue(this, textProperties[1]);
    }

    /**
     * The style the dialog opens with, kept in the arguments under "text_style".
     */
    public final void setTextItem(TextStyleBuilder textItem) {
        this.textItemDelegate.setValue(this, textProperties[1], textItem);
    }

    /**
     * The text the dialog opens with, kept in the arguments under "text_value".
     */
    public final String getText() {
        return (String) this.textValueDelegate.getValue(this, textProperties[0]);
    }

    /**
     * Writes through textValueDelegate with property index 0, the counterpart of getText.
     */
    public final void setText(String text) {
        this.textValueDelegate.setValue(this, textProperties[0], text);
    }
}
