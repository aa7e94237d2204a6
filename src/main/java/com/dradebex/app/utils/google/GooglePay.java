/*
 * Wraps the Play Billing client both for starting a purchase and for recovering unfinished
 * purchases. A lazily created singleton holds one BillingClient. pay makes sure it is connected,
 * building it with initBilling and connecting with startConnection if needed. querySkuDetailsAsync
 * then looks up the product, and launchBilling opens the purchase sheet. Purchase results come
 * back through the PurchasesUpdatedListener installed by initBilling. queryPurchases asks Play for
 * both subscription and one-time purchases, and processPurchases sends each unacknowledged one to
 * CoreMisc.googleOrderCheckV2, recording it in checkedList so later queries skip it.
 */
package com.dradebex.app.utils.google;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.dradebex.app.R;
import com.dradebex.app.idl.CallBack;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GooglePay
{
    /**
     * Replaced every time initBilling runs and cleared by endConnection. Each query and launch
     * goes through whichever client is current.
     */
    private BillingClient billingClient;
    /**
     * Counts disconnects seen by startConnection's listener. pay resets it before connecting, and
     * so does any finished setup.
     */
    private int reconnectTime = 0;

    /**
     * Holds purchases already sent for server checking in this process, matched with
     * Purchase.equals. It keeps queryPurchases and processPurchases from sending the same purchase
     * twice, and removeItem drops one so a later query can send it again.
     */
    private List<Purchase> checkedList = new ArrayList<>();

    private GooglePay(){

    }

    public void removeItem(Purchase purchase)
    {
        if (purchase == null || checkedList == null)
            return;
        checkedList.remove(purchase);
    }

    private static GooglePay googlePay = null;

    /**
     * Creating the instance does not build a BillingClient. initBilling, pay or queryPurchases
     * must run first, because startConnection, querySkuDetailsAsync and launchBilling use
     * billingClient without a null check.
     */
    public static GooglePay getInstance()
    {
        if (googlePay == null)
            googlePay = new GooglePay();
        return googlePay;
    }

    /**
     * 初始化billingClient
     * @param context
     * @param callBack billing result
     */
    public void initBilling(Context context, final CallBack<Purchase> callBack)
    {
        // enableOneTimeProducts lets one-time purchases that are still pending be delivered. Those
        // arrive with state PENDING and are skipped by the listener below.
        PendingPurchasesParams params = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();

        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases(params)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                        MyLog.d("GooglePay","debugMessage="+billingResult.getDebugMessage());
                        // A null or empty list is handled by response code, and most codes are
                        // only logged. An OK code with no purchases matches no case and does
                        // nothing.
                        if (list == null || list.isEmpty())
                        {
                            MyLog.d("GooglePay","list is null");
                            MyLog.d("GooglePay","billingResult.getResponseCode()="+billingResult.getResponseCode());
                            switch (billingResult.getResponseCode()){
                                case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                                    MyLog.d("GooglePay","服务连接超时");
                                    break;
                                case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                                    MyLog.d("GooglePay","不支持的功能");
                                    break;
                                case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                                    MyLog.d("GooglePay","提供给 API 的无效参数");
                                    break;
                                case BillingClient.BillingResponseCode.ERROR:
                                    MyLog.d("GooglePay","错误");
                                    break;
                                case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                                    MyLog.d("GooglePay","商品不存在");
                                    break;
                                case BillingClient.BillingResponseCode.USER_CANCELED:
                                    MyLog.d("GooglePay","取消");
                                    break;
                                case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                                    MyLog.d("GooglePay","服务不可用");
                                    break;
                                case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                                    MyLog.d("GooglePay","服务未连接");
                                    break;
                                // Both ownership errors run queryPurchases, so any owned but
                                // unacknowledged purchase is looked up and sent for checking.
                                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                                    MyLog.d("GooglePay","未消耗掉");
                                    queryPurchases();
                                    break;
                                case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                                    MyLog.d("GooglePay","不可购买");
                                    queryPurchases();
                                    break;
                                case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                                    MyLog.d("GooglePay","购买不可用");
                                    break;

                            }
                        } else {
                            MyLog.d("GooglePay","list is not null");
                            // A non-empty list that comes with a non-OK code is ignored.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                MyLog.d("GooglePay","getResponseCode=OK");
                                for (Purchase purchase : list) {
                                    if (purchase == null) {
                                        MyLog.d("GooglePay","purchase is null-->");
                                        continue;
                                    }
                                    MyLog.d("GooglePay","order id-->" + purchase.getOrderId());
                                    MyLog.d("GooglePay","purchase token-->" + purchase.getPurchaseToken());
                                    MyLog.d("GooglePay","purchase state-->" + purchase.getPurchaseState());
                                    if (purchase.getAccountIdentifiers() != null) {
                                        String user_id = purchase.getAccountIdentifiers().getObfuscatedAccountId();
                                        String order_id = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                                        MyLog.d("GooglePay","user_id-->"+ user_id);
                                        MyLog.d("GooglePay","my order_id-->" + order_id);
                                    }

                                    // Only PURCHASED items go on. A PENDING purchase is skipped
                                    // here and can be picked up by a later update or a
                                    // queryPurchases pass.
                                    if (purchase.getPurchaseState() !=
                                            Purchase.PurchaseState.PURCHASED) {
                                        continue;
                                    }

                                    // The callback is whichever one was passed to initBilling. pay
                                    // passes its caller's callback, while queryPurchases installs
                                    // one that dedupes through checkedList and calls
                                    // googleOrderCheckV2. Nothing in this class acknowledges or
                                    // consumes the purchase.
                                    MyLog.d("GooglePay","通知服务端消耗商品");
                                    //需通知服务端消耗商品
                                    if (callBack != null)
                                        callBack.onSuccess(purchase);

                                    MyLog.d("GooglePay", "回调结束");

                                }
                            }
                        }
                    }
                }).build();
    }

    /**
     * 订阅商品可通过这种方式去查询可用的订阅
     * @param activity 购买页面
     * @param sku 商品id
     * @param callBack 请求结果
     * @param isSUBS true订阅商品 false一次购买
     */
    public synchronized void pay(Activity activity, String sku, CallBack<Purchase> callBack, boolean isSUBS, String pay_order_id)
    {
        // activity must be non-null, since it is dereferenced here before any check. It also
        // serves as the billing context and as the host of the purchase sheet.
        MyLog.d("GooglePay", "发起支付，商品id-->" + sku);
        MyLog.d("GooglePay", "发起支付，activity-->" + activity.toString());
        MyLog.d("GooglePay", "发起支付，是否为订阅商品-->" + isSUBS);


        //检查链接状态，若不是ready状态则尝试重新建立一个连接并发起购买
        if (billingClient == null || !billingClient.isReady()){
            // When not connected, this branch rebuilds the client with the caller's callback as
            // the purchase listener, resets the retry count and starts connecting. The product
            // query runs only once setup reports OK, and the method returns at once, so the
            // purchase continues asynchronously.
            reconnectTime = 0;
            initBilling(activity,callBack);
            startConnection(new NoDataCallBack() {
                @Override
                public void onSuccess() {
                    querySkuDetailsAsync(activity, sku, isSUBS, pay_order_id);
                }
            });
            // startConnection is asynchronous, so this logs the state from before setup has
            // finished.
            MyLog.d("GooglePay","billingClient is ready="+billingClient.isReady());
            if (billingClient == null)
            {
                MyLog.d("GooglePay","客户端同步回调支付失败，原因是为链接到google或者google的支付服务不能使用");
                MyLog.show(LanguageManager.getText(LangKey.toast_google_error, activity.getString(R.string.toast_google_error)));
            }
            return;
        }
        MyLog.d("GooglePay", "连接已建立");
        // When already connected, the existing client and its purchase listener are reused as they
        // are.
        querySkuDetailsAsync(activity, sku, isSUBS, pay_order_id);
    }

    /**
     * Needs billingClient already built. callBack runs only when setup finishes with OK, and any
     * other setup code is logged and dropped.
     */
    public void startConnection(NoDataCallBack callBack){
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // Each disconnect raises the count, and a retry is scheduled 3000 ms later. Traced
                // from 0, the count goes 1, 2 and 3 with a retry each time, then reaches 4 on the
                // fourth disconnect, which shows the toast and stops, so there are at most three
                // retries.
                reconnectTime++;
                if (reconnectTime > 3){
                    MyLog.show("google service connect failed, please check");
                    return;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startConnection(callBack);
                    }
                }, 3000);

                MyLog.e("GooglePay","连接失败 重试中-->");
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any finished setup resets the retry count, whatever its response code.
                reconnectTime = 0;
                MyLog.d("GooglePay","onBillingSetupFinished-->");
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    MyLog.d("GooglePay","billingResult is ready");
                    callBack.onSuccess();
                }
            }
        });
    }


    /**
     * step2:开始请求商品详情
     * @param activity 购买页面
     * @param sku 商品id
     * @param isSUBS true订阅商品 false一次购买
     */
    public void querySkuDetailsAsync(Activity activity, String sku, boolean isSUBS, String pay_order_id)
    {
        // Needs a connected billingClient. It asks for exactly one product, typed SUBS or INAPP
        // from isSUBS.
        MyLog.d("GooglePay","querySkuDetailsAsync-->");
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                // 从控制台配置的商品ID
                                                .setProductId(sku)
                                                // 可订阅商品 / 可消耗商品
                                                .setProductType(isSUBS ? BillingClient.ProductType.SUBS :
                                                        BillingClient.ProductType.INAPP)
                                                .build()))
                        .build();
        MyLog.d("GooglePay","billingClient.queryProductDetailsAsync-->");
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {

                MyLog.d("GooglePay", "billingResult-->" + billingResult.toString());
                // Every returned product is logged before the first one is used, and the
                // billingResult code itself is not checked.
                Iterator<ProductDetails> iterator = productDetailsList.iterator();
                while (iterator.hasNext()) {
                    MyLog.d("GooglePay", "productDetailsList-->" + iterator.next().toString());
                }

                // Only the first entry is used, because a single product ID was requested. An
                // empty list shows the get_product_failed toast and ends the flow.
                if (!productDetailsList.isEmpty()) {
                    MyLog.d("GooglePay", "拉取google支付页面-->");
                    ProductDetails productDetails = productDetailsList.get(0);
                    launchBilling(activity, productDetails, isSUBS, pay_order_id);
                }
                else {
                    MyLog.show(LanguageManager.getText(LangKey.get_product_failed, R.string.get_product_failed));
                }
            }
        });
    }

    /**
     * step 3：通过商品详情发起购买
     * @param activity 购买页面
     * @param productDetails 商品详情
     * @param isSUBS true订阅商品 false一次购买
     */
    public void launchBilling(Activity activity, ProductDetails productDetails, boolean isSUBS, String payOrderId)
    {
        // launchBillingFlow only reports whether the sheet could be shown. The outcome of the
        // purchase arrives later through the PurchasesUpdatedListener from initBilling.
        MyLog.d("GooglePay","launchBilling-->");
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);
        // A subscription is launched with the token of whichever offer Play lists first. A
        // one-time product is built with no offer token.
        if (isSUBS && productDetails.getSubscriptionOfferDetails() != null ){
            MyLog.d("GooglePay","订阅商品 offerToken-->" + productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
            productDetailsParamsBuilder.setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
        } else {
            MyLog.d("GooglePay","普通商品-->");
        }
        BillingFlowParams.ProductDetailsParams productDetailsParams = productDetailsParamsBuilder.build();

        MyLog.d("GooglePay","拉起-->");
        ImmutableList productDetailsParamsList =
                ImmutableList.of(productDetailsParams);

        MyLog.d("GooglePay","初始化billingFlowParams-->");
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedProfileId(payOrderId)
                .setObfuscatedAccountId(MyApp.userId)
                .build();

        MyLog.d("GooglePay","处理中-->");
        // 发起购买对话框
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        
        MyLog.d("GooglePay","billingResult-->"+billingResult.toString());
        // The pay event is uploaded as soon as the sheet opens, before the user has paid. A launch
        // that fails uploads nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            MyLog.d("GooglePay","拉起成功-->");
            CoreMisc.uploadPayEvent(payOrderId);
        }
    }


    /**
     * 查询未消耗及未确认的商品，如果存在此订单去检查服务端
     */
    public synchronized void queryPurchases(){
        // Both product types are queried separately, and their results may arrive in either order.
        // Each result goes through processPurchases with its own type flag.
        MyLog.d("GooglePay", "初始化billingClient");
        //检查链接状态，查询历史购买记录
        if (billingClient != null && billingClient.isReady())
        {
            MyLog.d("GooglePay","连接已建立，直接查询补单信息");
            MyLog.d("GooglePay","订阅商品-->");
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (responseCode, purchasesResult) -> {
                processPurchases(responseCode, purchasesResult, true); //包含了未被消耗的订单
            });

            MyLog.d("GooglePay","一次性商品-->");
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (responseCode, purchasesResult) -> {
                processPurchases(responseCode, purchasesResult, false);
            });
        } else {
            // With no connected client, this builds a fresh one whose purchase listener dedupes
            // through checkedList and sends new purchases to googleOrderCheckV2. This replaces any
            // listener that pay installed.
            initBilling(MyApp.context, new CallBack<Purchase>() {
                @Override
                public void onSuccess(Purchase purchase) {
                    MyLog.d("GooglePay","未兑付订单-->"+purchase.toString());
                    if (checkedList == null)
                        checkedList = new ArrayList<>();
                    if (checkedList.contains(purchase))
                    {
                        MyLog.d("GooglePay","订单已处理-->" + purchase.getOrderId());
                        return;
                    }
                    CoreMisc.googleOrderCheckV2(null, purchase);
                    checkedList.add(purchase);
                }
            });
            if (billingClient == null)
            {
                MyLog.d("GooglePay","google服务初始化失败 无法查询补单信息-->");
                return;
            }

            MyLog.d("GooglePay","开始连接并查询-->");
            // Unlike startConnection's listener, this one has no retry limit and no delay. Each
            // disconnect immediately reconnects with the same listener while billingClient is
            // non-null, so endConnection is what ends the loop.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    if (billingClient != null)
                        //防止中途断开，在次发起请求
                        billingClient.startConnection(this);
                    MyLog.e("GooglePay", "onBillingServiceDisconnected");
                }
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    MyLog.d("GooglePay","billingClient is ready code-->"+billingResult.getResponseCode());
                    // Once setup is OK, the same two queries as in the connected branch run.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        MyLog.d("GooglePay","billingClient is OK for 查询-->");
                        MyLog.d("GooglePay","订阅商品-->");
                        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (responseCode, purchasesResult) -> {
                            processPurchases(responseCode, purchasesResult, true); //包含了未被消耗的订单
                        });

                        MyLog.d("GooglePay","一次性商品-->");
                        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (responseCode, purchasesResult) -> {
                            processPurchases(responseCode, purchasesResult, false);
                        });
                     }
                }
            });
        }
    }

    /**
     * Runs once per query result. It skips a non-OK result, an empty list, null entries,
     * acknowledged purchases and any purchase already in checkedList. Each remaining purchase is
     * passed to googleOrderCheckV2 and then recorded, while isSubscription only labels the log.
     * Example: a first pass with two unacknowledged purchases checks both, and a second pass finds
     * both in checkedList and sends nothing.
     */
    private void processPurchases(BillingResult billingResult, List<Purchase> purchasesResult, boolean isSubscription) {
        String type = isSubscription ? "订阅商品" : "一次性商品";
        MyLog.d("GooglePay", "商品类型-->" + type);
        MyLog.d("GooglePay", "BillingClient.BillingResponseCode-->" + billingResult.getResponseCode());
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
        {
            MyLog.d("GooglePay","purchase-->");
            return;
        }

        if (purchasesResult.isEmpty()){
            MyLog.d("GooglePay","purchasesResult is empty-->");
            return;
        }

        for (Purchase purchase : purchasesResult){
            if (purchase == null)
                continue;

            MyLog.d("GooglePay","purchase-->" + purchase.toString());

            // An acknowledged purchase is taken as already settled and is not sent again.
            if (purchase.isAcknowledged())
            {
                MyLog.d("GooglePay","已消耗-->");
                continue;
            }

            // checkedList is shared with the recovery listener in queryPurchases, and both
            // recreate it if it is null.
            if (checkedList == null)
                checkedList = new ArrayList<>();
            if (checkedList.contains(purchase))
            {
                MyLog.d("GooglePay","订单已处理-->" + purchase.getOrderId());
                continue;
            }
            MyLog.d("GooglePay","check订单-->" + purchase.getOrderId());
            CoreMisc.googleOrderCheckV2(null, purchase);
            checkedList.add(purchase);
        }
    }

    /**
     * 结束当前链接
     */
    public void endConnection(){
        // Dropping the reference makes the next pay or queryPurchases build and connect a new
        // client. It also ends queryPurchases' reconnect loop, which checks for null.
        if (billingClient != null){
            billingClient.endConnection();
            billingClient = null;
        }
    }
}
