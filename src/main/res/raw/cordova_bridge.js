/*
 * Page side of the Cordova stand-in (the framework is not served for the support library):
 * cordova.exec(success, fail, service, action, args) goes to the native _cordovaNative.exec;
 * the reply comes back as cordova.callbackFromNative(id, ok, status, [message], keep).
 */
(function () {
    if (window.cordova) {
        return;
    }
    var callbacks = {};
    var nextId = 1;
    window.cordova = {
        exec: function (success, fail, service, action, args) {
            var id = service + nextId++;
            callbacks[id] = {success: success, fail: fail};
            window._cordovaNative.exec(service, action, id, JSON.stringify(args || []));
        },
        callbackFromNative: function (id, ok, status, args, keep) {
            var cb = callbacks[id];
            if (!cb) {
                return;
            }
            if (!keep) {
                delete callbacks[id];
            }
            var fn = ok ? cb.success : cb.fail;
            if (typeof fn === 'function') {
                fn.apply(null, args);
            }
        }
    };
    document.dispatchEvent(new Event('deviceready'));
})();
