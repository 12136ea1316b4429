/*
 * Switches the editor to one chosen tool, fixed at construction. It sets the tool on the tool menu
 * and prepares the menu content that some tools need. It then fits the graphic container to the
 * current bitmap's aspect ratio when EditorTools.needsAspectFit allows it.
 */
package app.editor.tasks;

import android.graphics.Bitmap;

import com.google.android.gms.internal.ads.p00;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool;
import ixvelio.app.remove.screen.photoeditor.text.TextMenuView;
import ixvelio.app.remove.screen.photoeditor.view.SnapPhotoEditorView;

import editor.TextStyleBuilder;

import texttab.TextTab;

import tools.EditorTools;
import di.k_2;

public final class ToolSelectionAction extends Lambda implements Function0 {
    public final /* synthetic */ EditorActivity editor;
    public final /* synthetic */ EditorTool tool;

    public ToolSelectionAction(EditorActivity editorActivity, EditorTool editorTool) {
        super(0);
        this.editor = editorActivity;
        this.tool = editorTool;
    }

    @Override
    public final Object invoke() {
        EditorActivity editorActivity = this.editor;
        int flags = EditorActivity.DEFAULT_FLAGS;
        editorActivity.getToolMenu().setTool(this.tool);
        // Branching on ordinal ties these menus to the order of EditorTool's constants, so
        // reordering that enum changes which tool gets which menu.
        int ordinal = this.tool.ordinal();
        if (ordinal == 3) {
            // The job runs in the activity's lifecycle scope, is not waited for, and is cancelled
            // along with that lifecycle.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.editor), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadStickerMenuJob(this.editor, null));
        } else if (ordinal == 4) {
            TextMenuView textMenuView = this.editor.getBinding2().toolMenu.getMenuText();
            // There are three tabs, in this order: Recent, Colorful and Size. Each
            // TextStyleBuilder takes a key, a float and an int. The eleven colour presets pass
            // 0.0f as the float, and the eleven size presets, from 16 to 36 in steps of 2, pass 0
            // as the int.
            TextTab[] tabs = {TextTab.Recent.INSTANCE, new TextTab(CollectionsKt.listOf(new TextStyleBuilder[]{new TextStyleBuilder("text_color_white", 0.0f, -1), new TextStyleBuilder("text_color_black", 0.0f, -16777216), new TextStyleBuilder("text_color_cyan", 0.0f, -16711681), new TextStyleBuilder("text_color_blue", 0.0f, -16776961), new TextStyleBuilder("text_color_ltgray", 0.0f, -3355444), new TextStyleBuilder("text_color_gray", 0.0f, -7829368), new TextStyleBuilder("text_color_dkgray", 0.0f, -12303292), new TextStyleBuilder("text_color_green", 0.0f, -16711936), new TextStyleBuilder("text_color_magenta", 0.0f, -65281), new TextStyleBuilder("text_color_red", 0.0f, -65536), new TextStyleBuilder("text_color_yello", 0.0f, -256)}), R.string.editor_tool_text_tab_title_colorful, "Colorful"), new TextTab(CollectionsKt.listOf(new TextStyleBuilder[]{new TextStyleBuilder("text_size_16", 16.0f, 0), new TextStyleBuilder("text_size_18", 18.0f, 0), new TextStyleBuilder("text_size_20", 20.0f, 0), new TextStyleBuilder("text_size_22", 22.0f, 0), new TextStyleBuilder("text_size_24", 24.0f, 0), new TextStyleBuilder("text_size_26", 26.0f, 0), new TextStyleBuilder("text_size_28", 28.0f, 0), new TextStyleBuilder("text_size_30", 30.0f, 0), new TextStyleBuilder("text_size_32", 32.0f, 0), new TextStyleBuilder("text_size_34", 34.0f, 0), new TextStyleBuilder("text_size_36", 36.0f, 0)}), R.string.editor_tool_text_tab_title_size, "Size")};
            // The text menu is rebuilt from these tabs every time this tool is selected.
            textMenuView.setTextMenu(new TextMenuView.TextMenu(androidx.navigation.fragment.b_2.k(tabs)));
        }
        Bitmap bitmap = this.editor.getViewModel().currentBitmap;
        k_2.c(bitmap);
        SnapPhotoEditorView photoEditorView = this.editor.getPhotoEditorView();
        EditorTool editorTool = this.tool;
        // Casting the width to float keeps the fraction: 1200 by 800 gives 1.5, where integer
        // division would give 1.
        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        // Fit the graphic container to the image's aspect ratio
        if (EditorTools.needsAspectFit(editorTool)) {
            p00.q(photoEditorView.graphicView.getGraphicContainer(), aspectRatio, photoEditorView.getWidth(), photoEditorView.getHeight(), 0.0f);
        }
        return qh.l_2.a;
    }
}
