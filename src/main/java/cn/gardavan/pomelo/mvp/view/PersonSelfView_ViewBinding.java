/*
 * Connects a PersonSelfView to the views of its layout through Butter Knife. The constructor looks
 * up each layout id in the given source, casts the result to the expected widget type and stores
 * it in the matching field of the target; unbind later clears those same fields. The binding keeps
 * the target between the two calls, so the order is: construct once, then unbind at most once,
 * since a second unbind throws. The target's fields are written directly, so they must be visible
 * from this package.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over subclasses of PersonSelfView, so one binding serves a subclass instance while still
 * writing the fields declared on PersonSelfView.
 */
public class PersonSelfView_ViewBinding<T extends PersonSelfView> implements Unbinder {
  /**
   * Holds the bound object until unbind and is null afterwards; unbind uses that null to reject a
   * repeat call.
   */
  protected T target;

  /**
   * Runs every lookup at once. The target is stored first, so if one lookup fails the constructor
   * throws, no binding object is returned, and the fields assigned before the failure stay set.
   */
  public PersonSelfView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each call searches source for the id and checks the widget type. A missing id or a view of
    // another type raises an exception whose message names the field in the quoted string, so a
    // layout lacking any of these ids cannot be bound.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGender = finder.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // The head photo is looked up as CircleImageView, so the layout must hold that widget under
    // civ_head_photo; a plain ImageView there fails the type check.
    target.civHeadPhoto = finder.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
    target.tvConcerns = finder.findRequiredViewAsType(source, R.id.tv_concerns, "field 'tvConcerns'", TextView.class);
    target.tvFans = finder.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.btnConcern = finder.findRequiredViewAsType(source, R.id.btn_concern, "field 'btnConcern'", Button.class);
    target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llJob = finder.findRequiredViewAsType(source, R.id.ll_job, "field 'llJob'", LinearLayout.class);
    target.tvJob = finder.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.llSchool = finder.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    target.tvSchool = finder.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvMatchValue = finder.findRequiredViewAsType(source, R.id.tv_match_value, "field 'tvMatchValue'", TextView.class);
    target.tvEmotionState = finder.findRequiredViewAsType(source, R.id.tv_emotion_state, "field 'tvEmotionState'", TextView.class);
    target.llHometown = finder.findRequiredViewAsType(source, R.id.ll_hometown, "field 'llHometown'", LinearLayout.class);
    target.tvHomeTown = finder.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHomeTown'", TextView.class);
    target.tvAboutName = finder.findRequiredViewAsType(source, R.id.tv_about_name, "field 'tvAboutName'", TextView.class);
    target.tvIsofficial = finder.findRequiredViewAsType(source, R.id.tv_is_official, "field 'tvIsofficial'", TextView.class);
    // The eight label views are bound one by one, to ids tv_left_1 through tv_left_4 and
    // tv_right_1 through tv_right_4; each field's numeric suffix matches the suffix of its id.
    target.tvLeftLabel_1 = finder.findRequiredViewAsType(source, R.id.tv_left_1, "field 'tvLeftLabel_1'", TextView.class);
    target.tvLeftLabel_2 = finder.findRequiredViewAsType(source, R.id.tv_left_2, "field 'tvLeftLabel_2'", TextView.class);
    target.tvLeftLabel_3 = finder.findRequiredViewAsType(source, R.id.tv_left_3, "field 'tvLeftLabel_3'", TextView.class);
    target.tvLeftLabel_4 = finder.findRequiredViewAsType(source, R.id.tv_left_4, "field 'tvLeftLabel_4'", TextView.class);
    target.tvRightLabel_1 = finder.findRequiredViewAsType(source, R.id.tv_right_1, "field 'tvRightLabel_1'", TextView.class);
    target.tvRightLabel_2 = finder.findRequiredViewAsType(source, R.id.tv_right_2, "field 'tvRightLabel_2'", TextView.class);
    target.tvRightLabel_3 = finder.findRequiredViewAsType(source, R.id.tv_right_3, "field 'tvRightLabel_3'", TextView.class);
    target.tvRightLabel_4 = finder.findRequiredViewAsType(source, R.id.tv_right_4, "field 'tvRightLabel_4'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llIntroduce = finder.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    target.tvIntro = finder.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.llAddress = finder.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSameNum = finder.findRequiredViewAsType(source, R.id.tv_same_num, "field 'tvSameNum'", TextView.class);
  }

  /**
   * Drops the target's references to the bound views so they are not reached through the target
   * after teardown.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the fields the constructor set, in the same order, so any field added to the
    // constructor must also be cleared here.
    target.tvName = null;
    target.ivGender = null;
    target.tvLevel = null;
    target.tvAge = null;
    target.civHeadPhoto = null;
    target.tvConcerns = null;
    target.tvFans = null;
    target.btnConcern = null;
    target.llBottom = null;
    target.llJob = null;
    target.tvJob = null;
    target.llSchool = null;
    target.tvSchool = null;
    target.tvMatchValue = null;
    target.tvEmotionState = null;
    target.llHometown = null;
    target.tvHomeTown = null;
    target.tvAboutName = null;
    target.tvIsofficial = null;
    target.tvLeftLabel_1 = null;
    target.tvLeftLabel_2 = null;
    target.tvLeftLabel_3 = null;
    target.tvLeftLabel_4 = null;
    target.tvRightLabel_1 = null;
    target.tvRightLabel_2 = null;
    target.tvRightLabel_3 = null;
    target.tvRightLabel_4 = null;
    target.recyclerView = null;
    target.llIntroduce = null;
    target.tvIntro = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.tvSameNum = null;

    // Cleared last, after the fields, so the guard above trips on any later call.
    this.target = null;
  }
}
