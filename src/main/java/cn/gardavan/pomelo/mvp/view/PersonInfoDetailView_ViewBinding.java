/*
 * Connects each annotated view field of PersonInfoDetailView to the view with the matching id, and
 * clears the fields again on unbind. The constructor fills all eleven fields, and unbind nulls
 * them and then drops target. Each binding serves one target, and it can be unbound only once.
 */
package cn.gardavan.pomelo.mvp.view;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoDetailView_ViewBinding<T extends PersonInfoDetailView> implements Unbinder {
  protected T target;

  public PersonInfoDetailView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted field description names the field in that error.
    target.tvGender = finder.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirth = finder.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvEmotionState = finder.findRequiredViewAsType(source, R.id.tv_emotion_state, "field 'tvEmotionState'", TextView.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.civPhoto = finder.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'civPhoto'", CircleImageView.class);
    target.tvLocation = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvHomeTown = finder.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHomeTown'", TextView.class);
    target.etSchool = finder.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    target.etJob = finder.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.tvPercent = finder.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvUpdateInfo = finder.findRequiredViewAsType(source, R.id.tv_update_intro, "field 'tvUpdateInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call fails here instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGender = null;
    target.tvBirth = null;
    target.tvEmotionState = null;
    target.etName = null;
    target.civPhoto = null;
    target.tvLocation = null;
    target.tvHomeTown = null;
    target.etSchool = null;
    target.etJob = null;
    target.tvPercent = null;
    target.tvUpdateInfo = null;

    // Clearing target is how later calls detect that the bindings are already cleared.
    this.target = null;
  }
}
