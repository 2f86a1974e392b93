/*
 * Holds typed references to the views of a feedback form layout so callers reach a styled title, a
 * question label, the form's container and two text inputs without looking them up. The protected
 * constructor hands the binding component, root view and count of observed fields to
 * ViewDataBinding, then stores each view once. Because the fields are final, they stay fixed for
 * the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView;

public abstract class FeedbackFormBinding extends ViewDataBinding {
  @NonNull
  public final GradientTextView feedbackApp;

  @NonNull
  public final TextView feedbackQuestion;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText subjectEditText;

  protected FeedbackFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientTextView feedbackApp, TextView feedbackQuestion, ConstraintLayout formContainer,
      EditText nameEditText, EditText subjectEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackApp = feedbackApp;
    this.feedbackQuestion = feedbackQuestion;
    this.formContainer = formContainer;
    this.nameEditText = nameEditText;
    this.subjectEditText = subjectEditText;
  }

}
