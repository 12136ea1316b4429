/*
 * Binds the remove-object editor screen. bind looks up twenty views under a ConstraintLayout root
 * and stops at the first one that is missing. The constructor stores each view once under its
 * layout name and again under one or more alias names. The pad view, the detected-objects view and
 * the bottom tool panel can each be reached through several fields, and compareButton and
 * actionButton alias btnPreview and imgReload. The three ViewStubs are bound as stubs, so this
 * binding must be built before any of them is inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.AiDetectedObjectsView;
import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.customview.ManualToolsView;
import ixvelio.app.remove.customview.MiniMapImageView;

/**
 * Views of the remove-object editor (layout remove_object).
 */
public final class RemoveObjectBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imgBack;
    public final ImageView btnUndo;
    public final ImageView btnRedo;
    public final ImageView imgReload;
    public final ImageView imgInfo;
    public final TextView tvSave;
    /**
     * editorView, editPadView, editPad, padView and editorLayout below all hold this same
     * instance.
     */
    public final IxveLioPadView vSnapPad;
    public final MiniMapImageView minimap;
    public final View brushPreview;
    /**
     * A ViewStub removes itself from its parent when it is inflated. After that, this field still
     * refers to the detached stub, and the inflated view is the value returned by
     * ViewStub.inflate.
     */
    public final ViewStub suggestionMessageViewStub;
    public final View removalToolTipAnchor;
    public final TextView vRemove;
    public final TextView magicFillButton;
    public final ViewStub magicFillMessageLayoutViewStub;
    public final ViewStub magicFillFeedbackViewStub;
    public final ImageView btnPreview;
    /**
     * Also stored as objectsView and aiDetectedObjects.
     */
    public final AiDetectedObjectsView vObjectDetect;
    public final ManualToolsView vEditor;
    /**
     * Also stored as bottomTools and toolPanel.
     */
    public final BottomToolsView bottomToolsView;
    public final ViewStub stubTutorial;
    // The editor's classes were written against other names for some of these views; each of the
    // fields below is one of the views above.
    public final IxveLioPadView editorView;
    public final IxveLioPadView editPadView;
    public final IxveLioPadView editPad;
    public final IxveLioPadView padView;
    public final IxveLioPadView editorLayout;
    public final AiDetectedObjectsView objectsView;
    public final AiDetectedObjectsView aiDetectedObjects;
    public final BottomToolsView bottomTools;
    public final BottomToolsView toolPanel;
    /**
     * Same object as btnPreview.
     */
    public final ImageView compareButton;
    /**
     * Same object as imgReload.
     */
    public final ImageView actionButton;

    /**
     * Takes only the twenty-one layout views and fills every alias field from them. There are no
     * null checks, so a null vSnapPad argument would leave all five pad aliases null too.
     */
    public RemoveObjectBinding(ConstraintLayout rootView, ImageView imgBack, ImageView btnUndo, ImageView btnRedo, ImageView imgReload, ImageView imgInfo, TextView tvSave, IxveLioPadView vSnapPad, MiniMapImageView minimap, View brushPreview, ViewStub suggestionMessageViewStub, View removalToolTipAnchor, TextView vRemove, TextView magicFillButton, ViewStub magicFillMessageLayoutViewStub, ViewStub magicFillFeedbackViewStub, ImageView btnPreview, AiDetectedObjectsView vObjectDetect, ManualToolsView vEditor, BottomToolsView bottomToolsView, ViewStub stubTutorial) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.btnUndo = btnUndo;
        this.btnRedo = btnRedo;
        this.imgReload = imgReload;
        this.imgInfo = imgInfo;
        this.tvSave = tvSave;
        this.vSnapPad = vSnapPad;
        this.minimap = minimap;
        this.brushPreview = brushPreview;
        this.suggestionMessageViewStub = suggestionMessageViewStub;
        this.removalToolTipAnchor = removalToolTipAnchor;
        this.vRemove = vRemove;
        this.magicFillButton = magicFillButton;
        this.magicFillMessageLayoutViewStub = magicFillMessageLayoutViewStub;
        this.magicFillFeedbackViewStub = magicFillFeedbackViewStub;
        this.btnPreview = btnPreview;
        this.vObjectDetect = vObjectDetect;
        this.vEditor = vEditor;
        this.bottomToolsView = bottomToolsView;
        this.stubTutorial = stubTutorial;
        this.editorView = vSnapPad;
        this.editPadView = vSnapPad;
        this.editPad = vSnapPad;
        this.padView = vSnapPad;
        this.editorLayout = vSnapPad;
        this.objectsView = vObjectDetect;
        this.aiDetectedObjects = vObjectDetect;
        this.bottomTools = bottomToolsView;
        this.toolPanel = bottomToolsView;
        this.compareButton = btnPreview;
        this.actionButton = imgReload;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach. With a null parent, the inflater has no LayoutParams to
     * build from the layout attributes on the root element, so those attributes are dropped.
     */
    public static RemoveObjectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. With false, it only supplies the root's
     * layout params.
     */
    public static RemoveObjectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.remove_object, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup throws as soon as it fails. id is set before each lookup, so the message names
     * that view's resource; a missing tvSave, for example, gives the name of R.id.tvSave.
     */
    public static RemoveObjectBinding bind(View rootView) {
        int id;
        id = R.id.imgBack;
        ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
        if (imgBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btnUndo;
        ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
        if (btnUndo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btnRedo;
        ImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
        if (btnRedo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.imgReload;
        ImageView imgReload = ViewBindings.findChildViewById(rootView, id);
        if (imgReload == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.imgInfo;
        ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
        if (imgInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvSave;
        TextView tvSave = ViewBindings.findChildViewById(rootView, id);
        if (tvSave == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.vSnapPad;
        IxveLioPadView vSnapPad = ViewBindings.findChildViewById(rootView, id);
        if (vSnapPad == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.minimap;
        MiniMapImageView minimap = ViewBindings.findChildViewById(rootView, id);
        if (minimap == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.brushPreview;
        View brushPreview = ViewBindings.findChildViewById(rootView, id);
        if (brushPreview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Stubs can be found only while they are still in the tree. Once a stub has been inflated
        // it is gone from its parent, so a later bind on the same tree cannot find it as a
        // ViewStub.
        id = R.id.suggestionMessageViewStub;
        ViewStub suggestionMessageViewStub = ViewBindings.findChildViewById(rootView, id);
        if (suggestionMessageViewStub == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.removalToolTipAnchor;
        View removalToolTipAnchor = ViewBindings.findChildViewById(rootView, id);
        if (removalToolTipAnchor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.vRemove;
        TextView vRemove = ViewBindings.findChildViewById(rootView, id);
        if (vRemove == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.magicFillButton;
        TextView magicFillButton = ViewBindings.findChildViewById(rootView, id);
        if (magicFillButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.magicFillMessageLayoutViewStub;
        ViewStub magicFillMessageLayoutViewStub = ViewBindings.findChildViewById(rootView, id);
        if (magicFillMessageLayoutViewStub == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.magicFillFeedbackViewStub;
        ViewStub magicFillFeedbackViewStub = ViewBindings.findChildViewById(rootView, id);
        if (magicFillFeedbackViewStub == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btnPreview;
        ImageView btnPreview = ViewBindings.findChildViewById(rootView, id);
        if (btnPreview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.vObjectDetect;
        AiDetectedObjectsView vObjectDetect = ViewBindings.findChildViewById(rootView, id);
        if (vObjectDetect == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // vEditor has no alias field and is reachable only by this name.
        id = R.id.vEditor;
        ManualToolsView vEditor = ViewBindings.findChildViewById(rootView, id);
        if (vEditor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.bottomToolsView;
        BottomToolsView bottomToolsView = ViewBindings.findChildViewById(rootView, id);
        if (bottomToolsView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.stubTutorial;
        ViewStub stubTutorial = ViewBindings.findChildViewById(rootView, id);
        if (stubTutorial == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast to ConstraintLayout only after all twenty lookups pass, so a wrong root
        // type throws ClassCastException rather than the missing-view message.
        return new RemoveObjectBinding((ConstraintLayout) rootView, imgBack, btnUndo, btnRedo, imgReload, imgInfo, tvSave, vSnapPad, minimap, brushPreview, suggestionMessageViewStub, removalToolTipAnchor, vRemove, magicFillButton, magicFillMessageLayoutViewStub, magicFillFeedbackViewStub, btnPreview, vObjectDetect, vEditor, bottomToolsView, stubTutorial);
    }
}
