package com.zenvatec.data.ui.activities

import android.app.Dialog
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.QuerySnapshot
import com.zenvatec.data.R
import com.zenvatec.data.models.Categories
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.utils.Helper

/**
 * Handles a categories query result: the last matching document's id becomes activity.docID, and
 * the new category is appended to that document's list, or to a new document when none matched.
 */
class AddCategoryQueryListener(
    private val activity: FEditActvity,
    private val categoryName: String,
    private val dialog: Dialog
) : (QuerySnapshot) -> Unit {

    override fun invoke(snapshot: QuerySnapshot) {
        // With several matches only the last id is kept; with no match, docID keeps whatever value
        // it held before.
        snapshot.forEach {
            activity.docID = it.id
        }

        // A user without a stored document gets a new one under a generated id.
        val reference: DocumentReference =
            activity.db.collection(activity.getString(R.string.categories))
                .let { if (activity.docID.isEmpty()) it.document() else it.document(activity.docID) }


        reference.get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot.exists() || activity.docID.isEmpty()) {
                    val existingCategories = if (documentSnapshot.exists()) documentSnapshot.toObject(Categories::class.java)
                    else Categories(gToken = activity.gToken)
                    val newCategory = CategoriesEntity(Helper.randomSix(), categoryName)
                    existingCategories?.list?.add(newCategory)
                    reference.set(existingCategories!!)
                    activity.docID = reference.id
                    activity.categoriesList.add(newCategory)
                    // The new category is appended at the end, so its position is size - 1.
                    val index = activity.categoriesList.size - 1
                    activity.categoriesAdapter?.notifyItemInserted(index)
                    dialog.dismiss()
                }
            }
    }
}
