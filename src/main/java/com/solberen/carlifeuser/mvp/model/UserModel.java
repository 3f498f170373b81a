/*
 * Loads one page of users, ten per page, routing the network Observable through an RxCache
 * provider. loadUserPage wraps the UserApi call in Observable.just and flatMaps it into
 * UserListCache.cacheUserList, keyed by page. It then maps the cache's Reply down to its data
 * list. onPause only logs when a lifecycle this model observes pauses.
 */
package com.solberen.carlifeuser.mvp.model;

import androidx.lifecycle.Lifecycle;

import com.solberen.carlifeuser.mvp.contract.PermissionContract;
import com.solberen.carlifeuser.mvp.model.cache.UserListCache;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.UserTemp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Unlike the other models, this one has no injected gson or application and does not override onDestroy().
 */
public class UserModel extends BaseModel implements PermissionContract.Model {

	public UserModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * The page size is fixed at 10. bool becomes EvictDynamicKey: true drops the cached entry for
	 * this page so the remote result replaces it, and false allows a cached copy to be returned.
	 * For example, loadUserPage(2, true) builds getUsers(2, 10) and refreshes the entry under key
	 * 2.
	 */
	@Override
	public Observable<List<UserTemp>> loadUserPage(final int page, boolean bool) {
		// The remote page goes through the cache service, keyed by page number
		return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).getUsers(page, 10))
			.flatMap(new Function<Observable<List<UserTemp>>, ObservableSource<List<UserTemp>>>() {
				@Override
				public ObservableSource<List<UserTemp>> apply(Observable<List<UserTemp>> listObservable)
						throws Exception {
					return cacheUsers(listObservable);
				}

				public ObservableSource<List<UserTemp>> cacheUsers(Observable<List<UserTemp>> listObservable)
						throws Exception {
					// DynamicKey(page) keeps each page in its own cache slot, so evicting page 2
					// leaves page 1's entry intact.
					return mRepositoryManager.obtainCacheService(UserListCache.class)
						.cacheUserList(listObservable, new io.rx_cache2.DynamicKey(page), new io.rx_cache2.EvictDynamicKey(bool))
						.map(new Function<io.rx_cache2.Reply<List<UserTemp>>, List<UserTemp>>() {
							@Override
							public List<UserTemp> apply(io.rx_cache2.Reply<List<UserTemp>> listReply) throws Exception {
								return extractUsers(listReply);
							}

							private List<UserTemp> extractUsers(io.rx_cache2.Reply<List<UserTemp>> listReply)
									throws Exception {
								// Keeps only the list, discarding the Reply's source and
								// encryption details.
								return listReply.getData();
							}
						});
				}
			});
	}

	/**
	 * Runs only when this model is registered as an observer of a lifecycle that reaches ON_PAUSE.
	 */
	@androidx.lifecycle.OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
	void onPause() {
		timber.log.Timber.i("Release Resource", new Object[0]);
	}
}
