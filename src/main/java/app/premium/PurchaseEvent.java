/*
 * Lists five purchase-flow states for a screen to react to.
 */
package app.premium;

public enum PurchaseEvent {
    ShowLoading,
    HideLoading,
    Purchasing,
    PurchaseFailed,
    APIError
}
