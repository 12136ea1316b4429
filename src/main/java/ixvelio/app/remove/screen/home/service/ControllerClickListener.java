/*
 * One instance is made per tool. Its fields are fixed at construction, so every click reports the
 * tool it was built with, together with whichever view was clicked.
 */
package ixvelio.app.remove.screen.home.service;

import android.view.View;

import ixvelio.app.remove.screen.photoeditor.navigation.EditorNavigationEpoxyController;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool;

/**
 * Click on one tool of the editor's bottom navigation: hands the tool and the clicked view to the
 * navigation controller. kind tells the clicks of one controller apart; the navigation uses 1.
 */
public final class ControllerClickListener implements View.OnClickListener {
    public final EditorNavigationEpoxyController controller;
    public final EditorTool tool;
    public final int kind;

    public ControllerClickListener(EditorNavigationEpoxyController controller, EditorTool tool, int kind) {
        this.controller = controller;
        this.tool = tool;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // a is static, so the controller is passed in explicitly along with the tool and the view.
        EditorNavigationEpoxyController.a(controller, tool, view);
    }
}
