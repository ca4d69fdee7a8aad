/*
 * Declares the base binding for the edit screen layout: one public final field per view, three
 * bindable values (listener, selected tag, helper), and static factories that inflate or bind the
 * activity_fedit_actvity layout. The factories return their result through ViewDataBinding's
 * inflateInternal and bind paths, cast to this type. The protected constructor receives views that
 * have already been located and copies each into its field. The three setters are abstract, so
 * storing the values and deciding what a change refreshes belongs to the concrete class, while the
 * getters read the protected fields directly.
 */
package com.zenvatec.data.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract, so callers get an instance only through inflate or bind.
 */
public abstract class ActivityFeditActvityBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout addFavLl;
    @NonNull
    public final android.widget.TextView audiosTv;
    @NonNull
    public final android.widget.ImageView bold;
    @NonNull
    public final android.widget.LinearLayout bottomCont;
    @NonNull
    public final android.widget.ImageView bullet;
    @NonNull
    public final android.widget.TextView cancelTv;
    @NonNull
    public final android.widget.TextView cancelUplaod;
    @NonNull
    public final android.widget.ImageView captureIv;
    @NonNull
    public final android.widget.TextView categoryTv;
    @NonNull
    public final android.widget.ImageView checkBox;
    @NonNull
    public final android.widget.TextView checkDot;
    /**
     * Differs from checkBox only by letter case and is a different widget type (CheckBox against
     * ImageView), so check which one you mean.
     */
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView checkedRecyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contLayout;
    @NonNull
    public final android.widget.LinearLayout dateLl;
    @NonNull
    public final android.widget.TextView dateTv;
    @NonNull
    public final android.widget.EditText desEt;
    @NonNull
    public final android.widget.ProgressBar determinateBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView doneIv;
    @NonNull
    public final android.widget.ImageView favIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fileList;
    @NonNull
    public final android.widget.TextView filesTv;
    @NonNull
    public final android.widget.TextView imagesTv;
    @NonNull
    public final android.widget.ImageView italic;
    @NonNull
    public final android.widget.LinearLayout linearLayoutMediaCreate;
    @NonNull
    public final android.widget.LinearLayout linearLayoutMediaGroup;
    @NonNull
    public final android.widget.ImageView listDone;
    @NonNull
    public final android.widget.TextView msgTv;
    @NonNull
    public final android.widget.ImageView noNotificationIv;
    @NonNull
    public final android.widget.CheckBox notesChecked;
    @NonNull
    public final android.widget.EditText notesListEt;
    @NonNull
    public final android.widget.ImageView pickAudioIv;
    @NonNull
    public final android.widget.ImageView pickFileIv;
    @NonNull
    public final android.widget.ImageView pickPhotoIv;
    @NonNull
    public final android.widget.ImageView pickVideoIv;
    @NonNull
    public final android.widget.ImageView popNotesIn;
    @NonNull
    public final android.widget.TextView saveTv;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollviewEt;
    @NonNull
    public final android.widget.LinearLayout selectCategoryLl;
    @NonNull
    public final android.widget.ImageView testImg;
    @NonNull
    public final android.widget.EditText titleEt;
    @NonNull
    public final android.widget.LinearLayout topCont;
    @NonNull
    public final android.widget.LinearLayout typeContainer;
    @NonNull
    public final android.widget.TextView uploadText;
    @NonNull
    public final android.widget.TextView videosTv;
    @NonNull
    public final android.view.View view1;
    /**
     * Protected so a concrete setter can write it. It stays null until setListener runs, and
     * getListener returns it as is.
     */
    @Bindable
    @Nullable
    protected com.zenvatec.data.interfaces.ItemClickListener mListener;
    /**
     * Boxed Integer, so it can hold null before a tag is chosen.
     */
    @Bindable
    @Nullable
    protected java.lang.Integer mSelectedTag;
    @Bindable
    @Nullable
    protected com.zenvatec.data.utils.Helper mHelper;

    /**
     * Arguments are matched by position. Many of them share a type (TextView, ImageView,
     * LinearLayout), so swapping two in a caller would still compile but would put views in the
     * wrong fields. localFieldCount is passed straight to ViewDataBinding.
     */
    protected ActivityFeditActvityBinding(@Nullable Object bindingComponent, @NonNull android.view.View root_, int localFieldCount
        , android.widget.LinearLayout addFavLl, android.widget.TextView audiosTv, android.widget.ImageView bold, android.widget.LinearLayout bottomCont, android.widget.ImageView bullet, android.widget.TextView cancelTv, android.widget.TextView cancelUplaod, android.widget.ImageView captureIv, android.widget.TextView categoryTv, android.widget.ImageView checkBox, android.widget.TextView checkDot, android.widget.CheckBox checkbox, androidx.recyclerview.widget.RecyclerView checkedRecyclerView, androidx.constraintlayout.widget.ConstraintLayout contLayout, android.widget.LinearLayout dateLl, android.widget.TextView dateTv, android.widget.EditText desEt, android.widget.ProgressBar determinateBar, androidx.appcompat.widget.AppCompatImageView doneIv, android.widget.ImageView favIcon, androidx.recyclerview.widget.RecyclerView fileList, android.widget.TextView filesTv, android.widget.TextView imagesTv, android.widget.ImageView italic, android.widget.LinearLayout linearLayoutMediaCreate, android.widget.LinearLayout linearLayoutMediaGroup, android.widget.ImageView listDone, android.widget.TextView msgTv, android.widget.ImageView noNotificationIv, android.widget.CheckBox notesChecked, android.widget.EditText notesListEt, android.widget.ImageView pickAudioIv, android.widget.ImageView pickFileIv, android.widget.ImageView pickPhotoIv, android.widget.ImageView pickVideoIv, android.widget.ImageView popNotesIn, android.widget.TextView saveTv, androidx.core.widget.NestedScrollView scrollviewEt, android.widget.LinearLayout selectCategoryLl, android.widget.ImageView testImg, android.widget.EditText titleEt, android.widget.LinearLayout topCont, android.widget.LinearLayout typeContainer, android.widget.TextView uploadText, android.widget.TextView videosTv, android.view.View view1) {
        super(bindingComponent, root_, localFieldCount);
        this.addFavLl = addFavLl;
        this.audiosTv = audiosTv;
        this.bold = bold;
        this.bottomCont = bottomCont;
        this.bullet = bullet;
        this.cancelTv = cancelTv;
        this.cancelUplaod = cancelUplaod;
        this.captureIv = captureIv;
        this.categoryTv = categoryTv;
        this.checkBox = checkBox;
        this.checkDot = checkDot;
        this.checkbox = checkbox;
        this.checkedRecyclerView = checkedRecyclerView;
        this.contLayout = contLayout;
        this.dateLl = dateLl;
        this.dateTv = dateTv;
        this.desEt = desEt;
        this.determinateBar = determinateBar;
        this.doneIv = doneIv;
        this.favIcon = favIcon;
        this.fileList = fileList;
        this.filesTv = filesTv;
        this.imagesTv = imagesTv;
        this.italic = italic;
        this.linearLayoutMediaCreate = linearLayoutMediaCreate;
        this.linearLayoutMediaGroup = linearLayoutMediaGroup;
        this.listDone = listDone;
        this.msgTv = msgTv;
        this.noNotificationIv = noNotificationIv;
        this.notesChecked = notesChecked;
        this.notesListEt = notesListEt;
        this.pickAudioIv = pickAudioIv;
        this.pickFileIv = pickFileIv;
        this.pickPhotoIv = pickPhotoIv;
        this.pickVideoIv = pickVideoIv;
        this.popNotesIn = popNotesIn;
        this.saveTv = saveTv;
        this.scrollviewEt = scrollviewEt;
        this.selectCategoryLl = selectCategoryLl;
        this.testImg = testImg;
        this.titleEt = titleEt;
        this.topCont = topCont;
        this.typeContainer = typeContainer;
        this.uploadText = uploadText;
        this.videosTv = videosTv;
        this.view1 = view1;
    }
    /**
     * Left to the subclass, which decides whether setting the listener triggers a rebind.
     */
    public abstract void setListener(@Nullable com.zenvatec.data.interfaces.ItemClickListener Listener);
    @Nullable
    public com.zenvatec.data.interfaces.ItemClickListener getListener() {
        return mListener;
    }
    /**
     * Left to the subclass, which decides whether a tag change marks the binding dirty.
     */
    public abstract void setSelectedTag(@Nullable java.lang.Integer SelectedTag);
    @Nullable
    public java.lang.Integer getSelectedTag() {
        return mSelectedTag;
    }
    /**
     * Left to the subclass, which decides what, if anything, a new Helper refreshes.
     */
    public abstract void setHelper(@Nullable com.zenvatec.data.utils.Helper Helper);
    @Nullable
    public com.zenvatec.data.utils.Helper getHelper() {
        return mHelper;
    }
    @NonNull
    public static ActivityFeditActvityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeditActvityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_fedit_actvity under root, attaching it only when
        // attachToRoot is true, and the result is cast to this type.
        return (ActivityFeditActvityBinding)androidx.databinding.ViewDataBinding.<ActivityFeditActvityBinding>inflateInternal(inflater, com.zenvatec.data.R.layout.activity_fedit_actvity, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFeditActvityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeditActvityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is not attached and no parent layout
        // parameters are applied.
        return (ActivityFeditActvityBinding)androidx.databinding.ViewDataBinding.<ActivityFeditActvityBinding>inflateInternal(inflater, com.zenvatec.data.R.layout.activity_fedit_actvity, null, false, component);
    }
    @NonNull
    public static ActivityFeditActvityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeditActvityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes the layout id so the binding is built for activity_fedit_actvity, then casts the
        // result to this type.
        return (ActivityFeditActvityBinding)bind(component, view, com.zenvatec.data.R.layout.activity_fedit_actvity);
    }
}
