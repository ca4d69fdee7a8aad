/*
 * Adds a category from a dialog only when the view model finds no existing category with that
 * name; otherwise it shows a toast and leaves the dialog open.
 */
package com.zenvatec.data.ui.activities

import android.app.Dialog
import android.widget.Toast
import com.zenvatec.data.R
import com.zenvatec.data.models.CategoriesEntity

suspend fun AlbumCreationActivity.checkAndAddCategory(categoryName: String, dialog: Dialog) {
    val temp = ArrayList<CategoriesEntity>()
    // Any non-empty result counts as a duplicate.
    temp.addAll(categoriesViewModel.checkDuplicateCategories(categoryName))

    if (temp.size > 0) {
        Toast.makeText(
            this,
            getString(R.string.category_already_exists),
            Toast.LENGTH_SHORT
        ).show()
    } else {
        // Id 0 is passed for the new entity, and only this branch dismisses the dialog.
        categoriesViewModel.addCategory(
            CategoriesEntity(
                0,
                categoryName
            )
        )
        dialog.dismiss()
    }
}
