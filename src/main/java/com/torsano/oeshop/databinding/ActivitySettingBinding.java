/*
 * Wraps an inflated R.layout.activity_setting tree in an object whose final fields hold direct
 * references to its ScrollView root and to thirty child views, so callers skip repeated
 * findViewById calls. Callers start at either inflate, which builds the tree and can attach it, or
 * bind, which takes an existing tree. Both paths end in bind, the only caller of the private
 * constructor. bind resolves every required id in a fixed order and either returns a fully
 * populated instance or throws, so a returned binding never holds a null view. getRoot hands back
 * the root for placing into a window or another container.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The same object bind received, held as a ScrollView. It is never looked up by id, so the root
   * needs no id of its own.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and non-null once construction succeeds. Each one points into
   * the tree under rootView, or at rootView itself if the root carries the matching id, because
   * findViewById also tests the view it is called on.
   */
  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final ImageButton ibDoorVoice;

  @NonNull
  public final ImageButton ibLightScreen;

  @NonNull
  public final ImageButton ivLockCar;

  @NonNull
  public final ImageButton ivMobileCommunitType;

  @NonNull
  public final ImageButton ivVideoMerchant;

  @NonNull
  public final LinearLayout llAccountLogOut;

  @NonNull
  public final LinearLayout llAddShortcut;

  @NonNull
  public final LinearLayout llAddUploadPlateShortcut;

  @NonNull
  public final LinearLayout llAllowBackgroundStartAppPermit;

  @NonNull
  public final LinearLayout llAutoStartSet;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llCleanCache;

  @NonNull
  public final LinearLayout llCommuniteContainter;

  @NonNull
  public final LinearLayout llHostEnviroment;

  @NonNull
  public final LinearLayout llLoginOut;

  @NonNull
  public final LinearLayout llUseNotification;

  @NonNull
  public final LinearLayout llVideoMerchant;

  @NonNull
  public final LinearLayout llVideoSetting;

  @NonNull
  public final LinearLayout screenOnOpendoor;

  /**
   * The only SeekBar in this binding. This class sets no range, progress or listener on it, so
   * callers start with whatever the layout declares.
   */
  @NonNull
  public final SeekBar skAdjustSensitivity;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCarLock;

  @NonNull
  public final TextView tvDoorVoice;

  @NonNull
  public final TextView tvHostEnviroment;

  @NonNull
  public final TextView tvVersionNumber;

  @NonNull
  public final TextView tvVideoMerchant;

  @NonNull
  public final TextView tvVisitorVideo;

  /**
   * Typed as plain View, so the lookup in bind accepts any widget class at this id without a cast
   * failure.
   */
  @NonNull
  public final View vCommunitDivider;

  @NonNull
  public final View vLineOfEnviroment;

  /**
   * Private, so instances come only from bind. It stores the references without checks and relies
   * on bind having already rejected every null.
   */
  private ActivitySettingBinding(@NonNull ScrollView rootView, @NonNull LinearLayout aboutUs,
      @NonNull ImageButton ibDoorVoice, @NonNull ImageButton ibLightScreen,
      @NonNull ImageButton ivLockCar, @NonNull ImageButton ivMobileCommunitType,
      @NonNull ImageButton ivVideoMerchant, @NonNull LinearLayout llAccountLogOut,
      @NonNull LinearLayout llAddShortcut, @NonNull LinearLayout llAddUploadPlateShortcut,
      @NonNull LinearLayout llAllowBackgroundStartAppPermit, @NonNull LinearLayout llAutoStartSet,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llCleanCache,
      @NonNull LinearLayout llCommuniteContainter, @NonNull LinearLayout llHostEnviroment,
      @NonNull LinearLayout llLoginOut, @NonNull LinearLayout llUseNotification,
      @NonNull LinearLayout llVideoMerchant, @NonNull LinearLayout llVideoSetting,
      @NonNull LinearLayout screenOnOpendoor, @NonNull SeekBar skAdjustSensitivity,
      @NonNull TextView tvCache, @NonNull TextView tvCarLock, @NonNull TextView tvDoorVoice,
      @NonNull TextView tvHostEnviroment, @NonNull TextView tvVersionNumber,
      @NonNull TextView tvVideoMerchant, @NonNull TextView tvVisitorVideo,
      @NonNull View vCommunitDivider, @NonNull View vLineOfEnviroment) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.ibDoorVoice = ibDoorVoice;
    this.ibLightScreen = ibLightScreen;
    this.ivLockCar = ivLockCar;
    this.ivMobileCommunitType = ivMobileCommunitType;
    this.ivVideoMerchant = ivVideoMerchant;
    this.llAccountLogOut = llAccountLogOut;
    this.llAddShortcut = llAddShortcut;
    this.llAddUploadPlateShortcut = llAddUploadPlateShortcut;
    this.llAllowBackgroundStartAppPermit = llAllowBackgroundStartAppPermit;
    this.llAutoStartSet = llAutoStartSet;
    this.llCheckUpdate = llCheckUpdate;
    this.llCleanCache = llCleanCache;
    this.llCommuniteContainter = llCommuniteContainter;
    this.llHostEnviroment = llHostEnviroment;
    this.llLoginOut = llLoginOut;
    this.llUseNotification = llUseNotification;
    this.llVideoMerchant = llVideoMerchant;
    this.llVideoSetting = llVideoSetting;
    this.screenOnOpendoor = screenOnOpendoor;
    this.skAdjustSensitivity = skAdjustSensitivity;
    this.tvCache = tvCache;
    this.tvCarLock = tvCarLock;
    this.tvDoorVoice = tvDoorVoice;
    this.tvHostEnviroment = tvHostEnviroment;
    this.tvVersionNumber = tvVersionNumber;
    this.tvVideoMerchant = tvVideoMerchant;
    this.tvVisitorVideo = tvVisitorVideo;
    this.vCommunitDivider = vCommunitDivider;
    this.vLineOfEnviroment = vLineOfEnviroment;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same root on every call. The binding never re-inflates the tree or re-queries
    // its views.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build the root's layout params from it, and attaching separately below
    // keeps the returned view equal to the layout's root rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. When
    // it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Resolves each child by id under rootView, in the same order the fields are declared, and
   * builds the binding only when all thirty are found.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    // Labeled block used as a jump target. A failed lookup breaks out with id still holding that
    // view's id and skips the return, so reaching the code after the block always means a lookup
    // failed.
    missingId: {
      // Lookups run one after another and stop at the first miss. If both about_us and tv_cache
      // were absent, only about_us would be reported.
      id = R.id.about_us;
      // findViewById is generic, so the declared local type decides the cast. A view of another
      // class at this id throws ClassCastException on assignment instead of taking the
      // missing-view path.
      LinearLayout aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.ib_door_voice;
      ImageButton ibDoorVoice = rootView.findViewById(id);
      if (ibDoorVoice == null) {
        break missingId;
      }

      id = R.id.ib_light_screen;
      ImageButton ibLightScreen = rootView.findViewById(id);
      if (ibLightScreen == null) {
        break missingId;
      }

      id = R.id.iv_lock_car;
      ImageButton ivLockCar = rootView.findViewById(id);
      if (ivLockCar == null) {
        break missingId;
      }

      id = R.id.iv_mobile_communit_type;
      ImageButton ivMobileCommunitType = rootView.findViewById(id);
      if (ivMobileCommunitType == null) {
        break missingId;
      }

      id = R.id.iv_video_merchant;
      ImageButton ivVideoMerchant = rootView.findViewById(id);
      if (ivVideoMerchant == null) {
        break missingId;
      }

      id = R.id.ll_account_log_out;
      LinearLayout llAccountLogOut = rootView.findViewById(id);
      if (llAccountLogOut == null) {
        break missingId;
      }

      id = R.id.ll_add_shortcut;
      LinearLayout llAddShortcut = rootView.findViewById(id);
      if (llAddShortcut == null) {
        break missingId;
      }

      id = R.id.ll_add_upload_plate_shortcut;
      LinearLayout llAddUploadPlateShortcut = rootView.findViewById(id);
      if (llAddUploadPlateShortcut == null) {
        break missingId;
      }

      id = R.id.ll_allow_background_start_app_permit;
      LinearLayout llAllowBackgroundStartAppPermit = rootView.findViewById(id);
      if (llAllowBackgroundStartAppPermit == null) {
        break missingId;
      }

      id = R.id.ll_auto_start_set;
      LinearLayout llAutoStartSet = rootView.findViewById(id);
      if (llAutoStartSet == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = rootView.findViewById(id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_clean_cache;
      LinearLayout llCleanCache = rootView.findViewById(id);
      if (llCleanCache == null) {
        break missingId;
      }

      id = R.id.ll_communite_containter;
      LinearLayout llCommuniteContainter = rootView.findViewById(id);
      if (llCommuniteContainter == null) {
        break missingId;
      }

      id = R.id.ll_host_enviroment;
      LinearLayout llHostEnviroment = rootView.findViewById(id);
      if (llHostEnviroment == null) {
        break missingId;
      }

      id = R.id.ll_login_out;
      LinearLayout llLoginOut = rootView.findViewById(id);
      if (llLoginOut == null) {
        break missingId;
      }

      id = R.id.ll_use_notification;
      LinearLayout llUseNotification = rootView.findViewById(id);
      if (llUseNotification == null) {
        break missingId;
      }

      id = R.id.ll_video_merchant;
      LinearLayout llVideoMerchant = rootView.findViewById(id);
      if (llVideoMerchant == null) {
        break missingId;
      }

      id = R.id.ll_video_setting;
      LinearLayout llVideoSetting = rootView.findViewById(id);
      if (llVideoSetting == null) {
        break missingId;
      }

      id = R.id.screen_on_opendoor;
      LinearLayout screenOnOpendoor = rootView.findViewById(id);
      if (screenOnOpendoor == null) {
        break missingId;
      }

      // The same rule applies to the SeekBar: a different widget class at sk_adjust_sensitivity
      // fails with ClassCastException, not with the missing-view message.
      id = R.id.sk_adjust_sensitivity;
      SeekBar skAdjustSensitivity = rootView.findViewById(id);
      if (skAdjustSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_car_lock;
      TextView tvCarLock = rootView.findViewById(id);
      if (tvCarLock == null) {
        break missingId;
      }

      id = R.id.tv_door_voice;
      TextView tvDoorVoice = rootView.findViewById(id);
      if (tvDoorVoice == null) {
        break missingId;
      }

      id = R.id.tv_host_enviroment;
      TextView tvHostEnviroment = rootView.findViewById(id);
      if (tvHostEnviroment == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView tvVersionNumber = rootView.findViewById(id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      id = R.id.tv_video_merchant;
      TextView tvVideoMerchant = rootView.findViewById(id);
      if (tvVideoMerchant == null) {
        break missingId;
      }

      id = R.id.tv_visitor_video;
      TextView tvVisitorVideo = rootView.findViewById(id);
      if (tvVisitorVideo == null) {
        break missingId;
      }

      id = R.id.v_communit_divider;
      // Declared as View, so only the view's presence is checked here, not its widget class.
      View vCommunitDivider = rootView.findViewById(id);
      if (vCommunitDivider == null) {
        break missingId;
      }

      id = R.id.v_line_of_enviroment;
      View vLineOfEnviroment = rootView.findViewById(id);
      if (vLineOfEnviroment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView. A root of any other type fails
      // with ClassCastException even after all thirty children were found.
      return new ActivitySettingBinding((ScrollView) rootView, aboutUs, ibDoorVoice, ibLightScreen,
          ivLockCar, ivMobileCommunitType, ivVideoMerchant, llAccountLogOut, llAddShortcut,
          llAddUploadPlateShortcut, llAllowBackgroundStartAppPermit, llAutoStartSet, llCheckUpdate,
          llCleanCache, llCommuniteContainter, llHostEnviroment, llLoginOut, llUseNotification,
          llVideoMerchant, llVideoSetting, screenOnOpendoor, skAdjustSensitivity, tvCache,
          tvCarLock, tvDoorVoice, tvHostEnviroment, tvVersionNumber, tvVideoMerchant,
          tvVisitorVideo, vCommunitDivider, vLineOfEnviroment);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message. For
    // example, an absent tv_cache yields a name ending in id/tv_cache.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is built and thrown explicitly here rather than raised by a null dereference,
    // and its message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
