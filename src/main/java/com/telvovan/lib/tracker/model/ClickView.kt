/*
 * Mutable holder for a clicked view and its view tree string, with a position defaulting to 0, an
 * empty label and a depth defaulting to 3. Each field is read and written only through its getter
 * and setter pair; nothing is computed here.
 */
package com.telvovan.lib.tracker.model

import android.view.View

class ClickView(view: View, viewTree: String) {

    private var view: View = view
    private var position = 0
    private var viewTree: String = viewTree
    private var label = ""
    private var depth = 3

    fun setView(view: View) {
        this.view = view
    }

    fun getView(): View {
        return view
    }

    fun setViewTree(viewTree: String) {
        this.viewTree = viewTree
    }

    fun getViewTree(): String {
        return viewTree
    }

    fun getLabel(): String {
        return label
    }

    fun setLabel(label: String) {
        this.label = label
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun getPosition(): Int {
        return position
    }

    fun setDepth(depth: Int) {
        this.depth = depth
    }

    fun getDepth(): Int {
        return depth
    }
}
