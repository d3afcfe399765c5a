/*
 * Background Android service that keeps local greenDAO tables in step with the server and sends
 * user selections back to it. Other code triggers work through the static post methods, which put
 * a SyncEvent on the shared RxBus; the subscription made in onCreate maps each event type to a
 * sync or upload method. Each download replaces its whole table with deleteAll then insertInTx on
 * an io thread and reports on the main thread, while uploads read local rows and send their keys.
 * The static channelNames map, rebuilt by refreshChannelNames after a channel sync, lets
 * getChannelName resolve a channel id without a query.
 */
package com.qualara.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.qualara.AndroidApplication;
import com.qualara.api.ApiClient;
import com.qualara.api.Bean.GoodsInfo;
import com.qualara.api.Bean.ResultData;
import com.qualara.api.Bean.UploadChannel;
import com.qualara.api.Bean.UploadLove;
import com.qualara.database.GoodsLoveInfo;
import com.qualara.database.GoodsLoveInfoDao;
import com.qualara.database.QuestionInfo;
import com.qualara.database.QuestionInfoDao;
import com.qualara.database.SearchHint;
import com.qualara.database.SearchHintDao;
import com.qualara.database.ShopChannelInfo;
import com.qualara.database.ShopChannelInfoDao;
import com.qualara.event.RxBus;
import com.qualara.shop.model.SyncEvent;
import com.qualara.utils.AssetReader;
import com.qualara.utils.JsonUtils;
import com.qualara.utils.Logger;
import com.qualara.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UpdateDataService extends Service {

  private static final String TAG = UpdateDataService.class.getSimpleName();
  /**
   * Static so getChannelName works without a service instance; it stays null until the first
   * refreshChannelNames result arrives.
   */
  private static Map<String, String> channelNames;

  /**
   * Set once in onCreate; the non-null check there keeps a second onCreate from subscribing twice.
   */
  private RxBus eventBus;

  /**
   * Returns null both before the map is loaded and for an id with no stored channel.
   */
  public static String getChannelName(String channelId) {
    return channelNames != null ? channelNames.get(channelId) : null;
  }

  public static void postSyncShopChannels() {
    // Type 3 runs syncShopChannels; the payload is not read for this type.
    AndroidApplication.getEventBus().post(new SyncEvent(3, ""));
  }

  public static void postUploadLove(long userId) {
    // The id travels as a decimal string and is parsed back with Long.parseLong in handleEvent,
    // e.g. 42 becomes "42" and then 42L.
    AndroidApplication.getEventBus().post(new SyncEvent(6, String.valueOf(userId)));
  }

  public static void postUploadChannel() {
    // Type 4 runs uploadChannels.
    AndroidApplication.getEventBus().post(new SyncEvent(4, ""));
  }

  private void uploadLove(final long userId) {
    // Ids of 0 or below send nothing.
    if (userId > 0) {
      // Reads at most the 500 most recently updated liked rows for this user, newest first by
      // UpdateTime.
      AndroidApplication.getDaoSession()
          .getGoodsLoveInfoDao()
          .queryBuilder()
          .where(GoodsLoveInfoDao.Properties.UserId.eq(userId))
          .orderDesc(GoodsLoveInfoDao.Properties.UpdateTime)
          .limit(500)
          .rx()
          .list()
          .flatMap(new Func1<List<GoodsLoveInfo>, Observable<ResultData<String>>>() {
            @Override
            public Observable<ResultData<String>> call(List<GoodsLoveInfo> goodsLoveInfos) {
              UploadLove uploadLove = new UploadLove();
              uploadLove.userId = userId;
              // A null list leaves goodsKeys unset, while an empty list sends an empty key list.
              if (goodsLoveInfos != null) {
                List<String> goodsKeys = new ArrayList<String>();
                for (GoodsLoveInfo info : goodsLoveInfos) {
                  goodsKeys.add(info.getGoodsKey());
                }
                uploadLove.goodsKeys = goodsKeys;
              }
              // flatMap chains the database read and the upload into one stream; subscribeOn puts
              // both on an io thread.
              return ApiClient.uploadLoveGoods(uploadLove);
            }
          })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<ResultData<String>>() {

            private void onLoveUploaded(ResultData<String> result) {

            }

            @Override public void onCompleted() {

            }

            // Failures are only logged; nothing retries the upload.
            @Override public void onError(Throwable e) {
              Logger.e(e.getMessage());
            }

            @Override public void onNext(ResultData<String> result) {
              onLoveUploaded(result);
            }
          });
    }
  }

  public static void postSyncGoodsLove() {
    // Type 5 runs syncGoodsLove.
    AndroidApplication.getEventBus().post(new SyncEvent(5, ""));
  }

  private void fetchHotSearchTags() {
    // Errors from this request are dropped without logging.
    ApiClient.getSearchHotList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultData<List<String>>>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onNext(ResultData<List<String>> listResultData) {
        onHotTags(listResultData);
      }

      private void onHotTags(ResultData<List<String>> listResultData) {
        // Null data leaves the previously stored tags in place; otherwise the list is stored as
        // JSON under search_tag_hot.
        if (listResultData.data != null) {
          SpUtils.put("search_tag_hot", JsonUtils.toJson(listResultData.data));
        }
      }
    });
  }

  private void syncSearchHints() {
    ApiClient.getSearchHints()
        .flatMap(new Func1<ResultData<List<SearchHint>>, Observable<Boolean>>() {
          @Override public Observable<Boolean> call(ResultData<List<SearchHint>> data) {
            // handled stays false when the response or its data is null, and the table is then
            // left untouched.
            boolean handled = false;
            if (data != null && data.data != null) {
              handled = true;
              SearchHintDao searchHintDao = AndroidApplication.getDaoSession().getSearchHintDao();
              // Deleting before inserting leaves the table holding exactly the server list, so an
              // empty list empties it.
              searchHintDao.deleteAll();
              searchHintDao.insertInTx(data.data);
            }
            return Observable.just(handled);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Boolean>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            Logger.e(e.getMessage());
          }

          @Override public void onNext(Boolean handled) {
            onSearchHintsSaved(handled);
          }

          private void onSearchHintsSaved(Boolean handled) {

          }
        });
  }

  private void syncShopChannels() {
    // Reads userId at call time, so it is 0 when no user is logged in.
    ApiClient.getGoodsChannels(AppSettings.getInstance().getUserId())
        .flatMap(new Func1<ResultData<List<ShopChannelInfo>>, Observable<Boolean>>() {
          @Override public Observable<Boolean> call(ResultData<List<ShopChannelInfo>> data) {
            boolean handled = false;
            if (data != null && data.data != null) {
              handled = true;
              ShopChannelInfoDao dao = AndroidApplication.getDaoSession().getShopChannelInfoDao();
              dao.deleteAll();
              // insertInTx writes all rows in one transaction.
              dao.insertInTx(data.data);
            }
            return Observable.just(handled);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Boolean>() {
          @Override public void onCompleted() {
            // Rebuilds the name map from whatever is now stored, including when handled was false
            // and the table was left as it was.
            refreshChannelNames();
          }

          @Override public void onError(Throwable e) {
            Logger.e(e.getMessage());
            // fall back to the bundled channel list when nothing is stored yet
            ShopChannelInfoDao dao = AndroidApplication.getDaoSession().getShopChannelInfoDao();
            // Seeds from the bundled ShopChannel asset only when the table is empty, so existing
            // rows survive a failed download; this runs on the main thread because of observeOn.
            if (dao.count() <= 0) {
              dao.insertInTx(
                  JsonUtils.parseList(AssetReader.readAsset(AndroidApplication.getAppContext(), "ShopChannel"),
                      ShopChannelInfo.class));
            }
          }

          @Override public void onNext(Boolean handled) {
            onShopChannelsSaved(handled);
          }

          private void onShopChannelsSaved(Boolean handled) {

          }
        });
  }

  private void syncGoodsLove() {
    // Requires both a current user and an id above 0 before asking the server.
    if (AppSettings.getInstance().isLoggedIn() && AppSettings.getInstance().getUserId() > 0) {
      ApiClient.getLoveGoods(AppSettings.getInstance().getUserId())
          .flatMap(new Func1<ResultData<List<GoodsInfo>>, Observable<Boolean>>() {
            @Override public Observable<Boolean> call(ResultData<List<GoodsInfo>> data) {
              boolean handled = false;
              if (data != null && data.data != null) {
                handled = true;
                GoodsLoveInfoDao dao = AndroidApplication.getDaoSession().getGoodsLoveInfoDao();
                List<GoodsLoveInfo> goodsLoveInfos = new ArrayList<>();
                for (GoodsInfo info : data.data) {
                  // Every GoodsInfo is converted before anything is deleted, so a failing
                  // conversion leaves the old table intact.
                  goodsLoveInfos.add(info.toGoodsLoveInfo());
                }
                dao.deleteAll();
                dao.insertInTx(goodsLoveInfos);
              }
              return Observable.just(handled);
            }
          })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<Boolean>() {
            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable e) {
              Logger.e(e.getMessage());
            }

            @Override public void onNext(Boolean handled) {
              onGoodsLoveSaved(handled);
            }

            private void onGoodsLoveSaved(Boolean handled) {

            }
          });
    }
  }

  private void syncQuestions() {
    // Only the default branch of handleEvent calls this.
    ApiClient.getQuestionList()
        .flatMap(new Func1<ResultData<List<QuestionInfo>>, Observable<Boolean>>() {
          @Override public Observable<Boolean> call(ResultData<List<QuestionInfo>> data) {
            boolean handled = false;
            if (data != null && data.data != null) {
              handled = true;
              QuestionInfoDao dao = AndroidApplication.getDaoSession().getQuestionInfoDao();
              dao.deleteAll();
              dao.insertInTx(data.data);
            }
            return Observable.just(handled);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Boolean>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            Logger.e(e.getMessage());
          }

          @Override public void onNext(Boolean handled) {
            onQuestionsSaved(handled);
          }

          private void onQuestionsSaved(Boolean handled) {

          }
        });
  }

  private void uploadChannels() {
    if (AppSettings.getInstance().isLoggedIn() && AppSettings.getInstance().getUserId() > 0) {
      final long userId = AppSettings.getInstance().getUserId();
      // Selects checked channels of type 1 in ascending CheckSort order, so the ids are sent in
      // that order, e.g. sorts 2, 0, 1 are sent as the rows with 0, 1, 2.
      AndroidApplication.getDaoSession()
          .getShopChannelInfoDao()
          .queryBuilder()
          .where(ShopChannelInfoDao.Properties.ChannelType.eq(1),
              ShopChannelInfoDao.Properties.IsCheck.eq(true))
          .orderAsc(ShopChannelInfoDao.Properties.CheckSort)
          .rx()
          .list()
          .flatMap(new Func1<List<ShopChannelInfo>, Observable<ResultData<String>>>() {
            @Override public Observable<ResultData<String>> call(List<ShopChannelInfo> shopChannelInfos) {
              UploadChannel uploadChannel = new UploadChannel();
              uploadChannel.userId = userId;
              if (shopChannelInfos != null) {
                List<String> channelIds = new ArrayList<String>();
                for (ShopChannelInfo info : shopChannelInfos) {
                  channelIds.add(info.getChannelId());
                }
                uploadChannel.channelIds = channelIds;
              }
              return ApiClient.uploadChannel(uploadChannel);
            }
          })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<ResultData<String>>() {
            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable e) {
              Logger.e(e.getMessage());
            }

            @Override public void onNext(ResultData<String> result) {
              onChannelUploaded(result);
            }

            private void onChannelUploaded(ResultData<String> result) {

            }
          });
    }
  }

  /**
   * Builds the map from every stored channel row; when two rows share a channelId, the later one
   * in the result overwrites the earlier.
   */
  public void refreshChannelNames() {
    AndroidApplication.getDaoSession()
        .getShopChannelInfoDao()
        .queryBuilder()
        .rx()
        .list()
        .flatMap(new Func1<List<ShopChannelInfo>, Observable<Map<String, String>>>() {
          @Override public Observable<Map<String, String>> call(List<ShopChannelInfo> shopChannelInfos) {
            Map<String, String> nameMap = null;
            if (shopChannelInfos != null) {
              nameMap = new HashMap<String, String>();
              for (ShopChannelInfo info : shopChannelInfos) {
                nameMap.put(info.channelId, info.channelName);
              }
            }
            return Observable.just(nameMap);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Map<String, String>>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {

          }

          @Override public void onNext(Map<String, String> map) {
            onChannelNamesLoaded(map);
          }

          private void onChannelNamesLoaded(Map<String, String> map) {
            // Assigned on the main thread, replacing the whole map in one step.
            channelNames = map;
          }
        });
  }

  @Nullable @Override public IBinder onBind(Intent intent) {
    // Returns null, so clients cannot bind; the service is only started.
    return null;
  }

  @Override public void onCreate() {
    super.onCreate();
    // This count runs on the calling thread. An empty table is filled from the server, while
    // stored rows only need their names mapped, which avoids a network call.
    if (AndroidApplication.getDaoSession().getShopChannelInfoDao().count() <= 0) {
      syncShopChannels();
    } else {
      refreshChannelNames();
    }
    fetchHotSearchTags();
    syncSearchHints();

    if (eventBus == null) {
      eventBus = AndroidApplication.getEventBus();
      Subscription subscription = eventBus.subscribe(SyncEvent.class, new Action1<SyncEvent>() {
        @Override public void call(SyncEvent syncEvent) {
          handleEvent(syncEvent);
        }

        private void handleEvent(SyncEvent syncEvent) {
          if (syncEvent != null) {
            // Types 1 to 6 each run a single method; any other type runs the full refresh in the
            // default branch.
            switch (syncEvent.type) {
              case 1:
                syncSearchHints();
                break;
              case 2:
                fetchHotSearchTags();
                break;
              case 3:
                syncShopChannels();
                break;
              case 4:
                uploadChannels();
                break;
              case 5:
                syncGoodsLove();
                break;
              case 6:
                // The payload must be a decimal number, as written by postUploadLove.
                uploadLove(Long.parseLong(syncEvent.payload));
                break;
              default:
                // A full refresh: channels, hot tags, search hints and questions.
                syncShopChannels();
                fetchHotSearchTags();
                syncSearchHints();
                syncQuestions();
                break;
            }
          }
        }
      }, new Action1<Throwable>() {
        @Override public void call(Throwable throwable) {
          handleError(throwable);
        }

        private void handleError(Throwable throwable) {
          Logger.e(throwable.toString());
        }
      });
      // Registers the subscription under this service so onDestroy can remove it by the same key.
      eventBus.addSubscription(this, subscription);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (eventBus != null) {
      // Unsubscribes so events posted after destruction no longer call into this instance.
      eventBus.removeSubscription(this);
    }
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    return super.onStartCommand(intent, flags, startId);
  }
}
