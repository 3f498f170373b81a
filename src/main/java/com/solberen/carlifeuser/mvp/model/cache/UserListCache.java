package com.solberen.carlifeuser.mvp.model.cache;

import com.solberen.carlifeuser.mvp.model.entity.UserTemp;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Only the signature lives here. Its source type List<UserTemp> is exactly what UserApi.getUsers
 * emits, so that Observable can be passed in as users unchanged.
 */
public interface UserListCache {
    /**
     * 这里演示,使用RxCache缓存拉取的数据,缓存2分钟
     *
     * @param users         Observable 时间流
     * @param userLastIdKey 用于设置缓存的key,内部用于标识这条缓存
     * @param evictProvider 缓存的驱逐管理器, 用于一些缓存的清除
     * @return Observable<Reply < List < UserTemp>>>
     * Reply<T> 是 RxCache 的返回构造类, 虽然源数据是 List<UserTemp>, 但是需要 RxCache 框架返回给你一个 Reply<List<UserTemp>>
     * 这是 RxCache 要求的基本格式, 框架内部需要使用 Reply 来区分并使用哪条缓存或者是否需要删除空的缓存
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<UserTemp>>> cacheUserList(Observable<List<UserTemp>> users, DynamicKey userLastIdKey,
                                                EvictProvider evictProvider);
}
