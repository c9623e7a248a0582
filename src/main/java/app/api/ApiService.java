package app.api;

import java.util.List;

import app.data.model.AddCardRequest;
import app.data.model.AddCardResponse;
import app.data.model.Availability;
import app.data.model.Booking;
import app.data.model.ChangeObserver;
import app.data.model.CheckoutRequest;
import app.data.model.CheckoutResponse;
import app.data.model.ClassCompletion;
import app.data.model.CreateClassRequest;
import app.data.model.DateRangeQuery;
import app.data.model.DeletionCheck;
import app.data.model.EmailBody;
import app.data.model.EntityRequest;
import app.data.model.JoinResponse;
import app.data.model.LoginRequest;
import app.data.model.MeResponse;
import app.data.model.MessageResponse;
import app.data.model.NameQuery;
import app.data.model.NewStudent;
import app.data.model.NotificationPreferences;
import app.data.model.NotificationsPage;
import app.data.model.Onboarding;
import app.data.model.Outstanding;
import app.data.model.PasswordBody;
import app.data.model.PayPalCaptureRequest;
import app.data.model.ParentProfile;
import app.data.model.PaymentMethod;
import app.data.model.PaymentStatus;
import app.data.model.PayoutDetails;
import app.data.model.PayoutDetailsUpdate;
import app.data.model.ProfileUpdate;
import app.data.model.Provider;
import app.data.model.RecurringRequest;
import app.data.model.RecurringResponse;
import app.data.model.RegisterRequest;
import app.data.model.Series;
import app.data.model.StatusResponse;
import app.data.model.Student;
import app.data.model.TeacherAvailability;
import app.data.model.TeacherOwnProfile;
import app.data.model.TeacherProfile;
import app.data.model.TeacherSearchResponse;
import app.data.model.TimeOff;
import app.data.model.UnreadCount;
import app.data.model.WeeklyAvailabilityUpdate;
import app.data.model.Wallet;
import app.data.model.AuthResponse;

import coroutines.Continuation;

import http.Body;
import http.DELETE;
import http.GET;
import http.POST;
import http.PUT;
import http.Path;
import http.Query;

/**
 * Each method suspends through its trailing Continuation, whose type parameter gives the decoded
 * response type; the declared Object return carries either the result or the suspension marker.
 */
public interface ApiService {
    @POST("api/classes")
    Object createClass(@Body CreateClassRequest createClassRequest, Continuation<? super Booking> continuation);

    @POST("api/students")
    Object createStudent(@Body NewStudent newStudent, Continuation<? super Student> continuation);

    @POST("api/teachers/time-off")
    Object createTeacherTimeOff(@Body DateRangeQuery dateRangeQuery, Continuation<? super TimeOff> continuation);

    @POST("api/checkout")
    Object checkout(@Body CheckoutRequest checkoutRequest, Continuation<? super CheckoutResponse> continuation);

    /**
     * The id is an int path segment, so only numeric identifiers can be addressed.
     */
    @DELETE("api/payment-methods/{id}")
    Object deletePaymentMethod(@Path("id") int id, Continuation<? super kotlinx.serialization.json.b_2> continuation);

    @DELETE("api/teachers/time-off/{id}")
    Object deleteTeacherTimeOff(@Path("id") int id, Continuation<? super kotlinx.serialization.json.b_2> continuation);

    /**
     * Same path as deleteAccount; the GET only checks, while the POST needs the password body to
     * act.
     */
    @GET("api/auth/delete-account")
    Object checkDeleteAccount(Continuation<? super DeletionCheck> continuation);

    @POST("api/auth/delete-account")
    Object deleteAccount(@Body PasswordBody passwordBody, Continuation<? super MessageResponse> continuation);

    @GET("api/students")
    Object getStudents(Continuation<? super List<Student>> continuation);

    @GET("api/teachers/payout-details")
    Object getPayoutDetails(Continuation<? super PayoutDetails> continuation);

    @PUT("api/teachers/payout-details")
    Object updatePayoutDetails(@Body PayoutDetailsUpdate payoutDetailsUpdate, Continuation<? super MessageResponse> continuation);

    @GET("api/teachers/profile")
    Object getTeacherProfile(Continuation<? super TeacherOwnProfile> continuation);

    @GET("api/teachers/wallet")
    Object getTeacherWallet(Continuation<? super Wallet> continuation);

    @GET("api/teachers/availability")
    Object getTeacherAvailability(Continuation<? super TeacherAvailability> continuation);

    @PUT("api/teachers/availability")
    Object updateTeacherAvailability(@Body WeeklyAvailabilityUpdate weeklyAvailabilityUpdate, Continuation<? super TeacherAvailability> continuation);

    @GET("api/teachers/classes")
    Object getTeacherClasses(@Query("status") String status, Continuation<? super List<Booking>> continuation);

    @POST("api/notifications/{id}/read")
    Object markNotificationRead(@Path("id") int id, Continuation<? super kotlinx.serialization.json.b_2> continuation);

    @POST("api/notifications/read-all")
    Object markAllNotificationsRead(Continuation<? super kotlinx.serialization.json.b_2> continuation);

    @GET("api/notifications/preferences")
    Object getNotificationPreferences(Continuation<? super NotificationPreferences> continuation);

    @PUT("api/notifications/preferences")
    Object updateNotificationPreferences(@Body EntityRequest entityRequest, Continuation<? super NotificationPreferences> continuation);

    /**
     * The id goes in the path, while the body travels alongside it in the same request.
     */
    @POST("api/classes/{id}/cancel")
    Object cancelClass(@Path("id") int id, @Body ChangeObserver changeObserver, Continuation<? super Booking> continuation);

    @POST("api/classes/{id}/complete")
    Object completeClass(@Path("id") int id, Continuation<? super ClassCompletion> continuation);

    /**
     * Unlike its neighbours, the continuation is typed Object, so callers receive an untyped
     * result and must cast it themselves.
     */
    @POST("api/classes/recurring/{id}/cancel")
    Object cancelRecurringClass(@Path("id") int id, @Body ChangeObserver changeObserver, Continuation<Object> continuation);

    /**
     * The action string becomes a path segment after the id, so its value selects which endpoint
     * is called.
     */
    @POST("api/classes/recurring/{id}/{action}")
    Object performRecurringClassAction(@Path("id") int id, @Path("action") String action, Continuation<? super kotlinx.serialization.json.b_2> continuation);

    /**
     * Same status filter as getTeacherClasses, but on the general classes path.
     */
    @GET("api/classes")
    Object getClasses(@Query("status") String status, Continuation<? super List<Booking>> continuation);

    @PUT("api/auth/timezone")
    Object updateTimezone(@Body NameQuery nameQuery, Continuation<? super kotlinx.serialization.json.b_2> continuation);

    @POST("api/auth/resend-verification")
    Object resendVerification(Continuation<? super kotlinx.serialization.json.b_2> continuation);

    @GET("api/payment-methods/outstanding")
    Object getOutstandingPayments(Continuation<? super Outstanding> continuation);

    @POST("api/payment-methods/outstanding/{paymentId}/retry")
    Object retryOutstandingPayment(@Path("paymentId") int paymentId, Continuation<? super StatusResponse> continuation);

    @GET("api/payment-methods")
    Object getPaymentMethods(Continuation<? super List<PaymentMethod>> continuation);

    @POST("api/payment-methods")
    Object addPaymentMethod(@Body AddCardRequest addCardRequest, Continuation<? super AddCardResponse> continuation);

    @POST("api/payment-methods/{id}/default")
    Object setDefaultPaymentMethod(@Path("id") int id, Continuation<? super PaymentMethod> continuation);

    @GET("api/payment-methods/providers")
    Object getPaymentProviders(Continuation<? super List<Provider>> continuation);

    /**
     * limit is a primitive and always sent; before is a boxed Integer, so it may be null.
     */
    @GET("api/notifications")
    Object getNotifications(@Query("limit") int limit, @Query("before") Integer num, Continuation<? super NotificationsPage> continuation);

    @GET("api/notifications/unread-count")
    Object getUnreadNotificationCount(Continuation<? super UnreadCount> continuation);

    @POST("api/auth/forgot-password")
    Object forgotPassword(@Body EmailBody emailBody, Continuation<? super MessageResponse> continuation);

    @POST("api/auth/login")
    Object login(@Body LoginRequest loginRequest, Continuation<? super AuthResponse> continuation);

    @POST("api/auth/register")
    Object register(@Body RegisterRequest registerRequest, Continuation<? super AuthResponse> continuation);

    @GET("api/auth/me")
    Object getCurrentUser(Continuation<? super MeResponse> continuation);

    @GET("api/parents/profile")
    Object getParentProfile(Continuation<? super ParentProfile> continuation);

    @PUT("api/parents/profile")
    Object updateParentProfile(@Body ProfileUpdate profileUpdate, Continuation<? super kotlinx.serialization.json.b_2> continuation);

    @GET("api/parents/onboarding")
    Object getParentOnboarding(Continuation<? super Onboarding> continuation);

    @POST("api/parents/onboarding/complete")
    Object completeParentOnboarding(Continuation<? super kotlinx.serialization.json.b_2> continuation);

    /**
     * Both the search text and the limit are query parameters on one GET.
     */
    @GET("api/search/teachers")
    Object searchTeachers(@Query("search") String search, @Query("limit") int limit, Continuation<? super TeacherSearchResponse> continuation);

    @GET("api/search/teachers/{id}")
    Object getTeacher(@Path("id") int id, Continuation<? super TeacherProfile> continuation);

    /**
     * The date and the timezone are passed as separate query strings, alongside the teacher id in
     * the path.
     */
    @GET("api/search/teachers/{id}/availability")
    Object searchTeacherAvailability(@Path("id") int id, @Query("date") String date, @Query("tz") String timezone, Continuation<? super Availability> continuation);

    @GET("api/classes/recurring")
    Object getRecurringClasses(Continuation<? super List<Series>> continuation);

    @POST("api/classes/recurring")
    Object createRecurringClass(@Body RecurringRequest recurringRequest, Continuation<? super RecurringResponse> continuation);

    /**
     * Keyed by the class id, not by a payment id.
     */
    @GET("api/checkout/status/{classId}")
    Object getCheckoutStatus(@Path("classId") int classId, Continuation<? super PaymentStatus> continuation);

    /**
     * The provider list depends on the currency sent.
     */
    @GET("api/checkout/providers")
    Object getCheckoutProviders(@Query("currency") String currency, Continuation<? super List<Provider>> continuation);

    @POST("api/checkout/paypal/capture")
    Object capturePayPal(@Body PayPalCaptureRequest payPalCaptureRequest, Continuation<? super StatusResponse> continuation);

    @POST("api/classes/{id}/join")
    Object joinClass(@Path("id") int id, Continuation<? super JoinResponse> continuation);
}
