/*
 * Process-wide singleton that holds the signed-in user and a few preference flags in memory and
 * mirrors them to SpUtils under fixed keys. init reloads both on a background thread, so reads
 * made right after it may still see the field defaults. Each setter writes to storage only when
 * the value changes. logout asks UpdateDataService to upload the user's liked goods, then clears
 * the stored user and resets the id to 0.
 */
package com.qualara.services;

import android.content.Context;
import android.text.TextUtils;

import com.qualara.api.Bean.UserInfo;
import com.qualara.utils.JsonUtils;
import com.qualara.utils.SpUtils;

public class AppSettings {

  /**
   * These initial values also serve as the fallbacks passed to SpUtils.get in loadSettings, so
   * they apply when nothing has been stored.
   */
  private boolean petShow = true;
  private int petType = 1;
  private boolean volumeOn = true;

  private boolean shockOn = true;
  private boolean noDisturb = true;

  private String homeTag = "SelectGoods";

  private Context context;

  /**
   * 0 stands for no user; the sync and upload code skips any id that is not above 0.
   */
  private long userId;
  private UserInfo currentUser;

  /**
   * The instance is created once, when Holder is first loaded by the first call here.
   */
  public static AppSettings getInstance() {
    return Holder.INSTANCE;
  }

  private void setUserId(long userId) {
    this.userId = userId;
  }

  private void loadSettings() {
    // Each cast relies on SpUtils.get returning a value of the same type as the default passed in.
    petShow = (boolean) SpUtils.get("setting_pet_show", petShow);
    petType = (int) SpUtils.get("setting_pet_type", petType);
    volumeOn = (boolean) SpUtils.get("setting_volume", volumeOn);
    shockOn = (boolean) SpUtils.get("setting_shock", shockOn);
    noDisturb = (boolean) SpUtils.get("setting_no_disturb", noDisturb);
    homeTag = (String) SpUtils.get("setting_home_tag", homeTag);
  }

  public void setPetType(int petType) {
    if (this.petType != petType) {
      this.petType = petType;
      SpUtils.put("setting_pet_type", petType);
    }
  }

  public void init(Context context) {
    this.context = context;
    // restores the stored user and settings off the main thread
    new Thread(new Runnable() {
      @Override public void run() {
        // An empty default means no stored user, in which case currentUser stays null and userId
        // keeps its value.
        String infoJson = (String) SpUtils.get("user_info", "");
        if (!TextUtils.isEmpty(infoJson)) {
          currentUser = JsonUtils.fromJson(infoJson, UserInfo.class);
          if (currentUser != null) {
            setUserId(currentUser.userId);
          }
        }
        loadSettings();
      }
    }).start();
  }

  public void setCurrentUser(UserInfo userInfo) {
    // Compares references, so passing the same object again skips the storage write.
    if (currentUser != userInfo) {
      currentUser = userInfo;
      if (userInfo != null) {
        setUserId(userInfo.userId);
      }
      SpUtils.put("user_info", JsonUtils.toJson(userInfo));
    }
  }

  public void setHomeTag(String homeTag) {
    // An empty or null tag is ignored and the previous tag kept.
    if (!TextUtils.isEmpty(homeTag) && !this.homeTag.equals(homeTag)) {
      this.homeTag = homeTag;
      SpUtils.put("setting_home_tag", homeTag);
    }
  }

  public void setPetShow(boolean petShow) {
    if (this.petShow != petShow) {
      this.petShow = petShow;
      SpUtils.put("setting_pet_show", petShow);
    }
  }

  public void setVolumeOn(boolean volumeOn) {
    if (this.volumeOn != volumeOn) {
      this.volumeOn = volumeOn;
      SpUtils.put("setting_volume", volumeOn);
    }
  }

  public boolean isLoggedIn() {
    // Logged-in state depends only on currentUser being non-null, not on userId.
    return getCurrentUser() != null;
  }

  public UserInfo getCurrentUser() {
    return currentUser;
  }

  public void setShockOn(boolean shockOn) {
    if (this.shockOn != shockOn) {
      this.shockOn = shockOn;
      SpUtils.put("setting_shock", shockOn);
    }
  }

  public long getUserId() {
    return userId;
  }

  public void setNoDisturb(boolean noDisturb) {
    if (this.noDisturb != noDisturb) {
      this.noDisturb = noDisturb;
      SpUtils.put("setting_no_disturb", noDisturb);
    }
  }

  public void logout() {
    // Posted before userId is reset, because the event carries the id and uploadLove does nothing
    // for ids of 0 or less.
    UpdateDataService.postUploadLove(userId);
    SpUtils.remove("user_info");
    currentUser = null;
    setUserId(0);
  }

  public boolean isPetShow() {
    return petShow;
  }

  public int getPetType() {
    return petType;
  }

  public boolean isVolumeOn() {
    return volumeOn;
  }

  public boolean isShockOn() {
    return shockOn;
  }

  public boolean isNoDisturb() {
    return noDisturb;
  }

  public String getHomeTag() {
    return homeTag;
  }

  private static final class Holder {
    private static final AppSettings INSTANCE = new AppSettings();
  }
}
