/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Retrofit turns each annotated
 * method into a request and returns an unsent Call, which the caller must execute or enqueue to
 * get the parsed reply. Most calls take the session token as an Authorization header and a company
 * id as a path segment, so callers need both before they reach catalogue, sales, purchase, voucher
 * or report endpoints. Sign-up, OTP, password-reset and home-screen total calls send no token.
 * Writes and report filters mostly pass a HashMap<String, String> as the body, while the daily
 * report sends its map as query parameters.
 */
package com.peldevia.cashboi.network;

import com.peldevia.cashboi.model.AddCategoryRP;
import com.peldevia.cashboi.model.AddCustomerRP;
import com.peldevia.cashboi.model.AddDepartmentRP;
import com.peldevia.cashboi.model.AddExpenseRP;
import com.peldevia.cashboi.model.AddProductRP;
import com.peldevia.cashboi.model.AddSupplierRP;
import com.peldevia.cashboi.model.AddUnitRP;
import com.peldevia.cashboi.model.AllCustomerRP;
import com.peldevia.cashboi.model.AllProductRP;
import com.peldevia.cashboi.model.AllServiceRP;
import com.peldevia.cashboi.model.AllShopsRP;
import com.peldevia.cashboi.model.AllUnitRP;
import com.peldevia.cashboi.model.AllVehicleRP;
import com.peldevia.cashboi.model.BankBook.Bank_book_response;
import com.peldevia.cashboi.model.CashBook.Cash_book_response;
import com.peldevia.cashboi.model.DailyReport.Daily_report_response;
import com.peldevia.cashboi.model.Expanse.Expanse_response;
import com.peldevia.cashboi.model.FPReq;
import com.peldevia.cashboi.model.FPResponse;
import com.peldevia.cashboi.model.GetExpenseListRP;
import com.peldevia.cashboi.model.Home.TodayExpense;
import com.peldevia.cashboi.model.Home.TodayLossProfit;
import com.peldevia.cashboi.model.Home.TodayPurchase;
import com.peldevia.cashboi.model.Home.TodaySales;
import com.peldevia.cashboi.model.NewPwReq;
import com.peldevia.cashboi.model.OtpVerifyReq;
import com.peldevia.cashboi.model.OtpVerifyResponse;
import com.peldevia.cashboi.model.Purchase.Purchase_report_response;
import com.peldevia.cashboi.model.Sale.Sale_Due_response;
import com.peldevia.cashboi.model.Sale.Sale_profit_response;
import com.peldevia.cashboi.model.StockAlert.Stock_alert_response;
import com.peldevia.cashboi.model.Supplier.Supplier_ledger_response;
import com.peldevia.cashboi.model.Supplier.Supplier_list_response;
import com.peldevia.cashboi.model.Supplier.Supplier_report_response;
import com.peldevia.cashboi.model.TopSell.Top_sell_response;
import com.peldevia.cashboi.model.UserLoginResponse;
import com.peldevia.cashboi.model.UserRegistrationBodyReq;
import com.peldevia.cashboi.model.UserRegistrationResponse;
import com.peldevia.cashboi.model.Voucher.Voucher_report_response;
import com.peldevia.cashboi.model.orderResponse.OrderRP;
import com.peldevia.cashboi.model.othersServiceList.OthersInvoiceList;
import com.peldevia.cashboi.ui.home.expense.network.ExpRP;
import com.peldevia.cashboi.ui.home.possale.ModelPosSell;
import com.peldevia.cashboi.ui.home.possale.ParkingResponseCart;
import com.peldevia.cashboi.ui.home.possale.ResponseCart;
import com.peldevia.cashboi.ui.home.possale.ResponseParkingPosSale;
import com.peldevia.cashboi.ui.home.possale.ResponsePos;
import com.peldevia.cashboi.ui.home.possale.ResponsePosProduct;
import com.peldevia.cashboi.ui.home.possale.ResponsePosSale;
import com.peldevia.cashboi.ui.home.purchase.network.AllPurchaseRP;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.PurchaseInvRP;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.purchasereq.PurchaseReq;
import com.peldevia.cashboi.ui.home.quotation.req.QuoteRQ;
import com.peldevia.cashboi.ui.home.quotation.rp.QuotRP;
import com.peldevia.cashboi.ui.home.quotation.rp.QuotViewRP;
import com.peldevia.cashboi.ui.home.reports.customer_ledger.network.CustLedRP;
import com.peldevia.cashboi.ui.home.reports.profitloss.response.Profit_loss_response;
import com.peldevia.cashboi.ui.home.reports.profitloss.response.ProfitlossRP;
import com.peldevia.cashboi.ui.home.sales.model.SaleslistRP;
import com.peldevia.cashboi.ui.home.sales.model.TicketSaleListRP;
import com.peldevia.cashboi.ui.home.sales.req.SalseModel;
import com.peldevia.cashboi.ui.home.sales.response.InvoiceRP;
import com.peldevia.cashboi.ui.home.sales.response.TicketInvoiceRP;
import com.peldevia.cashboi.ui.home.settings.category.CategoryRP;
import com.peldevia.cashboi.ui.home.user.suppliers.responses.getSupRP;
import com.peldevia.cashboi.ui.home.vaucher.network.request.AddVauRQ;
import com.peldevia.cashboi.ui.home.vaucher.network.rp.AllVauRP;
import com.peldevia.cashboi.ui.home.vaucher.network.rp.VauPatriRP;
import com.peldevia.cashboi.ui.home.vaucher.network.rp.VauViewRP;
import com.peldevia.cashboi.ui.invoice.TodayCollectionRP;
import com.peldevia.cashboi.ui.login_registration.MobileVerificationRP;
import com.peldevia.cashboi.ui.login_registration.OtpVerificationRP;
import com.peldevia.cashboi.ui.report.customer.CustRRP;
import com.peldevia.cashboi.ui.report.sale.model.SaleReportRP;
import com.peldevia.cashboi.ui.report.stock.model.StockReportRP;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Relative paths are resolved against the base URL the Retrofit instance was built with. A
 * trailing slash in a path, as in "api/Unit/units/", stays in the request URL, so "units/" and
 * "units" reach the server as different URLs.
 */
public interface ApiService {

    /**
     * Registration and OTP confirmation send typed request objects and have no Authorization
     * parameter, so they can be called without a token.
     */
    @POST("api/auth/registration")
    Call<UserRegistrationResponse> userRegistration(@Body UserRegistrationBodyReq req);

    @POST("api/auth/conform_otp")
    Call<OtpVerifyResponse> verifyOtp(@Body OtpVerifyReq req);

    /**
     * No company id is sent, so the request is fixed by the path and the token alone.
     */
    @GET("api/Category/sub_category_list/")
    Call<AllShopsRP> getAllShopList(@Header("Authorization") String token);

    /**
     * Retrofit URL-encodes the company id into the path, so "12" gives
     * "api/Voucher/vouchers_list/12". The other {company_id} endpoints are filled the same way.
     */
    @GET("api/Voucher/vouchers_list/{company_id}")
    Call<AllVauRP> getAllVouList(@Header("Authorization") String token, @Path("company_id") String comp_id);

    /**
     * The reply is read as a plain String rather than a model, so the converter in use must be
     * able to turn the body into a String.
     */
    @POST("api/Voucher/voucher")
    Call<String> saveVoucher(@Header("Authorization") String token, @Body AddVauRQ req);

    @GET("api/Voucher/voucher/{voucher_id}")
    Call<VauViewRP> getVouView(@Header("Authorization") String token, @Path("voucher_id") String voucher_id);

    /**
     * Takes the same voucher id as getVouView but reads the particulars endpoint into VauPatriRP;
     * the two calls are separate requests.
     */
    @GET("api/Voucher/vaucher_particular/{voucher_id}")
    Call<VauPatriRP> getVouParti(@Header("Authorization") String token, @Path("voucher_id") String voucher_id);

    /**
     * The reply of the new-voucher endpoint is parsed as GetExpenseListRP.
     */
    @GET("api/Voucher/new_voucher/{company_id}")
    Call<GetExpenseListRP> getVouExpenseType(@Header("Authorization") String token, @Path("company_id") String comp_id);

    @GET("api/Unit/units/")
    Call<AllUnitRP> getAllUnitList(@Header("Authorization") String token);

    /**
     * The map is handed to the Retrofit converter as the whole request body, so its keys become
     * the field names the server receives. A key left out of the map is absent from the body. The
     * other HashMap bodies below follow the same rule.
     */
    @POST("api/Unit/unit/")
    Call<AddUnitRP> addUnit(@Header("Authorization") String token, @Body HashMap<String, String> params);

    @POST("api/Department/department/")
    Call<AddDepartmentRP> addDepartment(@Header("Authorization") String token, @Body HashMap<String, String> params);

    @POST("api/Customer/customer/")
    Call<AddCustomerRP> addCustomer(@Header("Authorization") String token, @Body HashMap<String, String> params);

    @GET("api/Report/stocks/{company_id}")
    Call<StockReportRP> getAllStockList(@Header("Authorization") String token, @Path("company_id") String comp_id);

    /**
     * Shares its path with get_supplier_list; the same reply is parsed into getSupRP here and into
     * Supplier_list_response there.
     */
    @GET("api/Supplier/suppliers/{company_id}")
    Call<getSupRP> getAllSupplier(@Header("Authorization") String token, @Path("company_id") String comp_id);

    @POST("api/Supplier/supplier/")
    Call<AddSupplierRP> addSupplier(@Header("Authorization") String token, @Body HashMap<String, String> params);

    @POST("api/Category/category/")
    Call<AddCategoryRP> addCategory(@Header("Authorization") String token, @Body HashMap<String, String> params);

    /**
     * Same endpoint as get_Pos_Product, which parses the reply into ResponsePosProduct instead of
     * AllProductRP.
     */
    @GET("api/Product/products/{company_id}")
    Call<AllProductRP> getAllProductList(@Header("Authorization") String token, @Path("company_id") String comp_id);

    /**
     * Both service lists parse into AllServiceRP, and both service invoice lists below parse into
     * OthersInvoiceList, each taking only the token.
     */
    @GET("api/Service/service_list")
    Call<AllServiceRP> getAllServiceList(@Header("Authorization") String token);

    @GET("api/Service/other_service_list")
    Call<AllServiceRP> getOtherServiceList(@Header("Authorization") String token);

    @GET("api/Service/service_sales")
    Call<OthersInvoiceList> getBitWiseInvoice(@Header("Authorization") String token);

    @GET("api/Service/other_service_sales")
    Call<OthersInvoiceList> getOtherServiceInvoice(@Header("Authorization") String token);

    @GET("api/Customer/customers/{company_id}")
    Call<AllCustomerRP> getAllCustomerList(@Header("Authorization") String token, @Path("company_id") String comp_id);

    // add product
    @POST("api/Product/product/")
    Call<AddProductRP> addProduct(@Header("Authorization") String token, @Body HashMap<String, String> params);

    @GET("api/Category/categories/{company_id}")
    Call<CategoryRP> getAllCategory(@Header("Authorization") String token, @Path("company_id") String comp_id);

    // purchase list
    @GET("api/Purchase/purchases/{company_id}")
    Call<AllPurchaseRP> getAllPurchaseList(@Header("Authorization") String token, @Path("company_id") String comp_id);

    /**
     * Call<Void> discards any response body. The caller learns the outcome only from the response
     * status, for example through Response.isSuccessful(). The same holds for the customer and
     * category deletes.
     */
    @DELETE("api/Product/product/{product_id}")
    Call<Void> deleteItem(@Header("Authorization") String token, @Path("product_id") String product_id);

    @DELETE("api/Customer/customer/{customer_id}")
    Call<Void> deleteCustomer(@Header("Authorization") String token, @Path("customer_id") String customer_id);

    @DELETE("api/Category/category/{category_id}")
    Call<Void> deleteCat(@Header("Authorization") String token, @Path("category_id") String cat_id);

    /**
     * Combines a path id with a map body, and, like saveVoucher, reads the reply as a plain
     * String.
     */
    @PUT("api/Customer/customer/{customer_id}")
    Call<String> updateCustomer(@Header("Authorization") String token,
                                       @Path("customer_id") String customer_id,
                                       @Body HashMap<String, String> params);


    /**
     * The reply to saving a quotation is parsed as InvoiceRP, the same model addSale and
     * getSaleInvView use.
     */
    @POST("api/Quotation/quotation")
    Call<InvoiceRP> saveQuoat(@Header("Authorization") String token,
                              @Body QuoteRQ req);


    @GET("api/Quotation/quotations/{company_id}")
    Call<QuotRP> getQuoatList(@Header("Authorization") String token,
                              @Path("company_id") String comp_id);


    @GET("api/Quotation/quotation/{quotation_id}")
    Call<QuotViewRP> getQuoatInv(@Header("Authorization") String token,
                                 @Path("quotation_id") String quot_id);


    /**
     * Posts the typed SalseModel body, and the reply is parsed into the same InvoiceRP that
     * getSaleInvView returns.
     */
    @POST("api/Sale/sale")
    Call<InvoiceRP> addSale(@Header("Authorization") String token,
                            @Body SalseModel req);

    @GET("api/Sale/sales/{company_id}")
    Call<SaleslistRP> getAllSalesList(@Header("Authorization") String token, @Path("company_id") String comp_id);

    /**
     * Retrofit fills the placeholders by name, not by parameter order: sale "5" and company "3"
     * give "api/Sale/sale/5/3".
     */
    @GET("api/Sale/sale/{sale_id}/{cmp_id}")
    Call<InvoiceRP> getSaleInvView(@Header("Authorization") String token, @Path("sale_id") String sale_id,
                                   @Path("cmp_id") String company_id);

    @GET("api/Purchase/purchase/{purchase_id}")
    Call<PurchaseInvRP> getPurchaseInvView(@Header("Authorization") String token,
                                           @Path("purchase_id") String purchase_id);

    /**
     * Posting a purchase returns PurchaseInvRP, the model getPurchaseInvView also reads.
     */
    @POST("api/Purchase/purchase")
    Call<PurchaseInvRP> addPurchase(@Header("Authorization") String token,
                                    @Body PurchaseReq req);

    // expense and its type
    @GET("api/Expense/expenses/{company_id}")
    Call<ExpRP> getExpenseTyp(@Header("Authorization") String token, @Path("company_id") String comp_id);

    /**
     * Expense creation sends a map body, while getExpenseTyp above reads expenses by company id
     * from the path.
     */
    @POST("api/Expense/expense")
    Call<AddExpenseRP> addExpense(@Header("Authorization") String token, @Body HashMap<String, String> params);

    /// report
    @POST("api/Report/sales")
    Call<SaleReportRP> getAllSalesReport(@Header("Authorization") String token, @Body HashMap<String, String> params);

    /**
     * Report calls here post their filter map as the request body, not as query parameters.
     */
    @POST("api/Report/customers")
    Call<CustRRP> getAllCustReport(@Header("Authorization") String token, @Body HashMap<String, String> params);

    @POST("api/Report/profit_loss")
    Call<ProfitlossRP> getReportProfitloss(@Header("Authorization") String token, @Body HashMap<String, String> params);

    @POST("api/Customer/customer_ledger")
    Call<CustLedRP> getCustLeddata(@Header("Authorization") String token, @Body HashMap<String, String> params);

    /**
     * The reply is parsed with ProfitlossRP, the same model as getReportProfitloss.
     */
    @POST("api/Store")
    Call<ProfitlossRP> saveStore(@Header("Authorization") String token, @Body HashMap<String, String> params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL, unlike every other entry here. Login sends no body: both values travel
     * as headers, the unique key first and then Authorization.
     */
    @POST("/api/auth/login")
    Call<UserLoginResponse> logiin(@Header("unique-key") String unqkey, @Header("Authorization") String token);

    /**
     * Mobile verification and its OTP confirmation take raw maps and no token.
     */
    @POST("api/auth/mobile_varificattion")
    Call<MobileVerificationRP> sendMobileVerification(@Body HashMap<String, String> params);

    @POST("api/auth/conform_mobile_otp")
    Call<OtpVerificationRP> sendOtpVerification(@Body HashMap<String, String> params);

    /**
     * Password reset and setting a new password both parse into FPResponse and send no token.
     */
    @POST("api/auth/password_reset")
    Call<FPResponse> resetPass(@Body FPReq req);

    @POST("api/auth/new_pasword")
    Call<FPResponse> newPasswordSet(@Body NewPwReq req);

    /**
     * The user id goes into the path, while the new password travels in the NewPwReq body.
     */
    @POST("api/auth/new_password_set/{user_id}")
    Call<FPResponse> newPasswordSet2(@Path("user_id") String id,
                                     @Body NewPwReq req);


    /// home
    @GET("api/Report/today_sales/{company_id}")
    Call<TodaySales> getTodaySales(@Path("company_id") String comp_id);

    /**
     * The home-screen totals, this one and its three neighbours, send only the company id and no
     * Authorization header.
     */
    @GET("api/Report/today_purchases/{company_id}")
    Call<TodayPurchase> getTodayPurchase(@Path("company_id") String comp_id);

    @GET("api/Report/today_income/{company_id}")
    Call<TodayLossProfit> getTodayLossProfit(@Path("company_id") String comp_id);

    @GET("api/Report/today_expense/{company_id}")
    Call<TodayExpense> getTodayExpense(@Path("company_id") String comp_id);

    // POS
    @GET("api/Product/products/{company_id}")
    Call<ResponsePosProduct>get_Pos_Product(@Header("Authorization") String token,
    @Path("company_id") String comp_id);


    /**
     * Cart state sits behind these endpoints rather than in this interface. Save, update and
     * delete each change the cart one product at a time, and get_Pos_CartProduct reads it back by
     * creator id.
     */
    @POST("api/Sale/cart_save")
    Call<ResponsePos>save_Pos_cart(@Header("Authorization") String token,@Body HashMap<String,String>map);


    /**
     * Product "7" and company "3" give "api/Sale/cart_product/7/3"; the values go in by
     * placeholder name.
     */
    @DELETE("api/Sale/cart_product/{product_id}/{company_id}")
    Call<ResponsePos>delete_Pos_cart(@Header("Authorization") String token,@Path("product_id") String p_id,@Path("company_id") String comp_id);


    @GET("api/Sale/cart_products/{created_by}")
    Call<ResponseCart>get_Pos_CartProduct(@Header("Authorization") String token,@Path("created_by") String created_by);


    /**
     * A POST with no body; both ids travel in the path, the product id in {pid} and the user id in
     * {uid}.
     */
    @POST("api/Sale/cart_update/{pid}/{uid}")
    Call<ResponsePos>update_Pos_cart(@Header("Authorization") String token,@Path("pid") String p_id,@Path("uid") String u_id);


    /**
     * Checkout posts a typed ModelPosSell; serviceOrder below posts the same type to a different
     * endpoint.
     */
    @POST("api/Sale/pos_sale")
    Call<ResponsePosSale>save_Pos_cart_sale(@Header("Authorization") String token,@Body ModelPosSell req);


    //Reports Api

    @POST("api/Purchase/purchase_report/{company_id}")
    Call<Purchase_report_response>get_purchase_report
            (@Header("Authorization") String token ,@Path("company_id") String comp_id, @Body HashMap<String ,String>map);


    /**
     * Same path as getAllSupplier, parsed into Supplier_list_response.
     */
    @GET("api/Supplier/suppliers/{company_id}")
    Call<Supplier_list_response>get_supplier_list(@Header("Authorization") String token,@Path("company_id") String comp_id);

    /**
     * The supplier id goes in the path, and the filter map goes in the body.
     */
    @POST("api/Supplier/supplier_ledger/{id}")
    Call<Supplier_report_response>get_supplier_report(@Header("Authorization") String token,@Path("id") String s_id,
                                                      @Body HashMap<String ,String>map);

    /**
     * Uses the same ledger path with no id segment and a trailing slash. Only the map body varies
     * between requests, and the reply is parsed as Supplier_ledger_response instead of
     * Supplier_report_response.
     */
    @POST("api/Supplier/supplier_ledger/")
    Call<Supplier_ledger_response>get_supplier_ledger(@Header("Authorization") String token
                                                      ,@Body HashMap<String ,String>map);




    /**
     * Top-selling and low-stock reports are GET calls with only the company id, so no filter map
     * can be passed to them.
     */
    @GET("api/Product/top_sale_product_reports/{company_id}")
    Call<Top_sell_response> top_sale_product_reports(@Header("Authorization") String token,
                                                     @Path("company_id") String comp_id);


    @GET("api/Product/low_product_stock_reports/{company_id}")
    Call<Stock_alert_response> low_product_stock_reports(@Header("Authorization") String token,
                                                         @Path("company_id") String comp_id);


    /**
     * Due, profit and expense reports combine a company id in the path with a filter map in the
     * body.
     */
    @POST("api/Sale/sales_due_report/{company_id}")
    Call<Sale_Due_response> sales_due_report(@Header("Authorization") String token,
                                             @Path("company_id") String comp_id,
                                             @Body HashMap<String ,String>map);


    @POST("api/Sale/sales_profit_report/{company_id}")
    Call<Sale_profit_response> sales_profit_report(@Header("Authorization") String token,
                                                   @Path("company_id") String comp_id,
                                                   @Body HashMap<String ,String>map);


    @POST("api/Expense/expense_report/{company_id}")
    Call<Expanse_response> get_expense_report(@Header("Authorization") String token,
                                              @Path("company_id") String comp_id,
                                              @Body HashMap<String ,String>map);


    /**
     * Reads the whole cash book by company id; get_cashbook_current_data takes a different id
     * instead.
     */
    @GET("api/Voucher/cash_book/{company_id}")
    Call<Cash_book_response> get_cashbook_data(@Header("Authorization") String token,
                                               @Path("company_id") String comp_id);


    /**
     * It shares Cash_book_response with the full cash book call.
     */
    @GET("api/Voucher/cash_book_current/{ca_id}")
    Call<Cash_book_response> get_cashbook_current_data(@Header("Authorization") String token,
                                                       @Path("ca_id") String ca_id);

    /**
     * Reads the whole bank book by company id, paired with get_bank_book_current below.
     */
    @GET("api/Voucher/bank_book/{company_id}")
    Call<Bank_book_response> get_bank_book(@Header("Authorization") String token,
                                           @Path("company_id") String comp_id);


    /**
     * It shares Bank_book_response with the full bank book call.
     */
    @GET("api/Voucher/bank_book_current/{bid}")
    Call<Bank_book_response> get_bank_book_current(@Header("Authorization") String token,
                                                   @Path("bid") String bid);

    /**
     * Voucher and profit-loss reports use the same company-path-plus-map-body form as the sales
     * reports.
     */
    @POST("api/Voucher/voucher_report/{company_id}")
    Call<Voucher_report_response> get_voucher_report(@Header("Authorization") String token
            , @Path("company_id") String comp_id,
                                                     @Body HashMap<String ,String>map);

    @POST("api/Voucher/profit_loss_report/{company_id}")
    Call<Profit_loss_response> get_profit_loss_report(@Header("Authorization") String token,
                                                      @Path("company_id") String comp_id,
                                                      @Body HashMap<String ,String>map);

    @GET("api/Voucher/daily_report/{company_id}")
    Call<Daily_report_response> get_daily_report(@Header("Authorization") String token,
                                                 @Path("company_id") String comp_id,
                                                 @QueryMap HashMap<String ,String>map);



    /// Vehicle parking tickets
    @GET("api/Vehicle/parking_ticket")
    Call<TicketSaleListRP> getAllTicketSalesList(@Header("Authorization") String token);

    /**
     * Reads one ticket sale by id, parsed as TicketInvoiceRP, while the list call above takes only
     * the token.
     */
    @GET("api/Vehicle/parking_ticket_single/{sale_id}")
    Call<TicketInvoiceRP> getTicketSaleInvView(@Header("Authorization") String token, @Path("sale_id") String sale_id);

    /**
     * Keyed by employee id rather than company id.
     */
    @GET("api/Employee/employee_today_collection/{empId}")
    Call<TodayCollectionRP> getTotalCollection(@Header("Authorization") String token,
                                               @Path("empId") String emp_id);


    /**
     * Needs only the token.
     */
    @GET("api/Vehicle/vehicle_category")
    Call<AllVehicleRP> getAllVehicleList(@Header("Authorization") String token);

    /**
     * Posts the same ModelPosSell body as the POS checkout, but to a path ending in a slash, and
     * the reply is OrderRP.
     */
    @POST("api/Service/service_sale/")
    Call<OrderRP> serviceOrder(@Header("Authorization") String token,
                               @Body ModelPosSell req);

    /**
     * The reply to reading one service sale is parsed as InvoiceRP, like the regular sale invoice.
     */
    @GET("api/Service/service_sale/{sale_id}")
    Call<InvoiceRP> getServiceInvoice(@Header("Authorization") String token,
                                 @Path("sale_id") String sale_id);

    /**
     * The parking cart follows the same pattern as the sale cart under the Vehicle path, and also
     * returns ResponsePos.
     */
    @POST("api/Vehicle/cart_save")
    Call<ResponsePos> save_Parking_Pos_cart(@Header("Authorization") String token,
                                            @Body HashMap<String,String> map);

    /**
     * The parking sale posts a string map, not ModelPosSell.
     */
    @POST("api/Vehicle/parking_ticket")
    Call<ResponseParkingPosSale>
    save_Parking_Pos_cart_sale(@Header("Authorization") String token,
                               @Body HashMap<String,String> map);

    /**
     * The reply maps into ParkingResponseCart.
     */
    @GET("api/Vehicle/cart_products/{created_by}")
    Call<ParkingResponseCart>get_Parking_Pos_Cart(@Header("Authorization") String token,
                                                  @Path("created_by") String created_by);


}
