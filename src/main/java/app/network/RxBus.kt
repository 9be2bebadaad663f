/*
 * Process-wide event bus: post pushes any object into one serialized processor, and toObservable
 * gives a Flowable filtered to a class. Subscriptions are grouped under string keys, either an
 * explicit key or the registering object's class name, so unregister can dispose a whole group at
 * once.
 */
package app.network

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import java.util.HashMap

/**
 * 单例类
 */
class RxBus private constructor() {

    //定义RxBus类型的单例  使用了Volatile关键词，基于java内存模型，这个关键词修饰的变量会每次用到时，都会从主存加载
    companion object {
        @Volatile
        private var instance: RxBus? = null

        fun getInstance(): RxBus {
            if (instance == null) {
                synchronized(RxBus::class.java) {
                    if (instance == null) {
                        instance = RxBus()
                    }
                }
            }
            return instance!!
        }
    }

    //定义订阅管理器
    var subscriptions: HashMap<String, CompositeDisposable>? = null
        private set
    /**
     * toSerialized lets post be called from several threads. As a PublishProcessor, it delivers
     * only events posted after a subscriber attaches and replays nothing.
     */
    private val subject = PublishProcessor.create<Any>().toSerialized()

    //onNext
    fun post(o: Any) {
        subject.onNext(o)
    }

    //注销观察者通道
    fun unregister(o: Any) {
        val descriptor = subscriptions ?: return
        // Groups are keyed by class name, so every instance of one class shares a group, and
        // unregistering one disposes subscriptions registered by all of them.
        val key = o.javaClass.name
        if (!descriptor.containsKey(key)) {
            return
        }
        if (descriptor[key] != null) {
            descriptor[key]?.dispose()
        }
        descriptor.remove(key)
    }

    //注销key下的观察者通道
    fun unregister(key: String) {
        val descriptor = subscriptions ?: return
        // Removing the group means a later register under this key starts a new
        // CompositeDisposable instead of adding to a disposed one, which would dispose new
        // subscriptions at once.
        descriptor.remove(key)?.dispose()
    }

    //按类型获取事件流
    fun <T> toObservable(type: Class<T>): Flowable<T> {
        // ofType keeps items that are instances of type, subtypes included, and casts them.
        return subject.ofType(type)
    }

    //根据对象注册观察者通道
    fun register(o: Any, subscription: Disposable) {
        val descriptor = subscriptions ?: HashMap<String, CompositeDisposable>().also {
            subscriptions = it
        }
        val key = o.javaClass.name
        if (descriptor[key] != null) {
            descriptor[key]?.add(subscription)
        } else {
            val disposables = CompositeDisposable().apply {
                add(subscription)
            }
            descriptor[key] = disposables
        }
    }

    //根据key注册观察者通道
    fun register(key: String, subscription: Disposable) {
        val descriptor = subscriptions ?: HashMap<String, CompositeDisposable>().also {
            subscriptions = it
        }
        if (descriptor[key] != null) {
            descriptor[key]?.add(subscription)
        } else {
            val disposables = CompositeDisposable().apply {
                add(subscription)
            }
            descriptor[key] = disposables
        }
    }
}
