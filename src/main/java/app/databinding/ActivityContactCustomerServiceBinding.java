/*
 * Wraps the contact customer service layout so callers reach eleven views, plus a nested toolbar
 * binding, through final fields instead of repeated lookups. inflate creates the view tree from
 * R.layout.activity_contact_customer_service and hands it to bind; callers that already hold the
 * tree call bind directly. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent, throwing an exception that names it. It builds the instance only when every
 * lookup succeeds. After construction the object holds no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

public final class ActivityContactCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView submitInfoButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final TextView copyEmailButton;

  @NonNull
  public final TextView dialButton;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView pullQqButton;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the binding built from the view with R.id.toolbar rather than that view itself, so the
   * toolbar's own children are reached through ToolbarBinding's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityContactCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView submitInfoButton, @NonNull LinearLayout contentLayout,
      @NonNull EditText feedbackInput, @NonNull EditText contactInput,
      @NonNull TextView copyEmailButton, @NonNull TextView dialButton,
      @NonNull TextView emailText, @NonNull TextView mobileText, @NonNull TextView pullQqButton,
      @NonNull TextView qqText, @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.submitInfoButton = submitInfoButton;
    this.contentLayout = contentLayout;
    this.feedbackInput = feedbackInput;
    this.contactInput = contactInput;
    this.copyEmailButton = copyEmailButton;
    this.dialButton = dialButton;
    this.emailText = emailText;
    this.mobileText = mobileText;
    this.pullQqButton = pullQqButton;
    this.qqText = qqText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree gets no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so the tree is attached only by the explicit addView
    // below. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_contact_customer_service, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The order of the lookups below decides which view is reported when several are absent: the
    // first missing one in this sequence ends the block, and no later lookups run.
    missingId: {
      id = R.id.contact_btn_submit_info;
      // findChildViewById searches only below rootView, never rootView itself. The result takes
      // its type from the assignment, so a view of another type under this id throws
      // ClassCastException here.
      TextView submitInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (submitInfoButton == null) {
        break missingId;
      }

      id = R.id.contact_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contact_et_backfeed;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.contact_et_mobile_or_qq;
      EditText contactInput = ViewBindings.findChildViewById(rootView, id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.contact_tv_copy_email;
      TextView copyEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (copyEmailButton == null) {
        break missingId;
      }

      id = R.id.contact_tv_dial;
      TextView dialButton = ViewBindings.findChildViewById(rootView, id);
      if (dialButton == null) {
        break missingId;
      }

      id = R.id.contact_tv_email;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.contact_tv_mobile;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.contact_tv_pull_qq;
      TextView pullQqButton = ViewBindings.findChildViewById(rootView, id);
      if (pullQqButton == null) {
        break missingId;
      }

      id = R.id.contact_tv_qq;
      TextView qqText = ViewBindings.findChildViewById(rootView, id);
      if (qqText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and handed whole to ToolbarBinding.bind, so this
      // method does not resolve the toolbar's children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root of the tree must be a ConstraintLayout; any other root type throws
      // ClassCastException, and only after every lookup has already succeeded.
      return new ActivityContactCustomerServiceBinding((ConstraintLayout) rootView,
          submitInfoButton, contentLayout, feedbackInput, contactInput, copyEmailButton, dialButton,
          emailText, mobileText, pullQqButton, qqText, recyclerView, binding_toolbar);
    }
    // Example: if contact_content is absent, id still equals R.id.contact_content at this point.
    // getResourceName yields the qualified name package:id/contact_content, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
