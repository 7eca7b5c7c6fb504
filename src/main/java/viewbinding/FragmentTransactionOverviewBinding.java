/*
 * Binds the transaction overview screen: a scroll view root whose content holds text views for the
 * URL, method, protocol, status, response, timing and size figures with their labels, and SSL, TLS
 * and cipher suite details. It also holds ConstraintLayout helpers that are not visible widgets. A
 * Barrier takes its position from the outermost edge of the views it references, a Group applies
 * its visibility to the views it references, and a Guideline is a fixed positioning line. bind
 * finds all twenty-nine children by id and builds the binding only if every one is found; inflate
 * inflates the layout and passes its root to bind.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.chuckerteam.chucker.R;

public final class FragmentTransactionOverviewBinding implements ViewBinding {
    /**
     * The binding's root. bind casts the view it is given to ScrollView, so binding a root of any
     * other type throws ClassCastException.
     */
    @NonNull
    private final ScrollView root;

    /**
     * Four Barriers follow, named for the request and response size and time rows. They carry no
     * text, but they are still looked up, so a missing helper makes bind fail just like a missing
     * widget.
     */
    @NonNull
    public final Barrier barrierRequestSize;

    @NonNull
    public final Barrier barrierRequestTime;

    @NonNull
    public final Barrier barrierResponseSize;

    @NonNull
    public final Barrier barrierResponseTime;

    /**
     * cipherSuite, ssl and tlsVersion are each paired by name with a matching Value text view and
     * a Group. Which views each Group references comes from the inflated layout, not from this
     * class.
     */
    @NonNull
    public final TextView cipherSuite;

    /**
     * Setting this Group's visibility changes the visibility of every view it references. Toggling
     * the Group, rather than each text view, keeps those views in step.
     */
    @NonNull
    public final Group cipherSuiteGroup;

    /**
     * Value view for the cipher suite. It is found by its own id rather than through
     * cipherSuiteGroup, so it is bound whether or not the Group currently hides it.
     */
    @NonNull
    public final TextView cipherSuiteValue;

    /**
     * duration, like the other TextViews, is exposed as a plain widget. This class never sets
     * text, so all formatting belongs to the caller.
     */
    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView method;

    /**
     * A Guideline is a zero-size positioning helper. It counts as required only in the sense that
     * bind fails if its id is absent.
     */
    @NonNull
    public final Guideline overviewGuideline;

    @NonNull
    public final TextView protocol;

    /**
     * Each size and time value has a matching Label TextView. They are held as separate fields so
     * that a value and its label can be changed independently.
     */
    @NonNull
    public final TextView requestSize;

    @NonNull
    public final TextView requestSizeLabel;

    @NonNull
    public final TextView requestTime;

    @NonNull
    public final TextView requestTimeLabel;

    /**
     * response is a TextView separate from the response size and time fields. bind checks it right
     * after requestTimeLabel.
     */
    @NonNull
    public final TextView response;

    @NonNull
    public final TextView responseSize;

    @NonNull
    public final TextView responseSizeLabel;

    @NonNull
    public final TextView responseTime;

    @NonNull
    public final TextView responseTimeLabel;

    @NonNull
    public final TextView ssl;

    /**
     * Like cipherSuiteGroup, its visibility setting is applied to each view it references.
     */
    @NonNull
    public final Group sslGroup;

    @NonNull
    public final TextView sslValue;

    /**
     * status, like every TextView field, is final and set once, so replacing the view in the
     * layout requires a new bind.
     */
    @NonNull
    public final TextView status;

    /**
     * Third Group, handled the same way as sslGroup and cipherSuiteGroup.
     */
    @NonNull
    public final Group tlsGroup;

    @NonNull
    public final TextView tlsVersion;

    @NonNull
    public final TextView tlsVersionValue;

    @NonNull
    public final TextView totalSize;

    @NonNull
    public final TextView url;

    /**
     * Takes the root and the twenty-nine children in the same alphabetical order as the fields.
     * Only bind calls it, after each argument has passed a null check.
     */
    private FragmentTransactionOverviewBinding(@NonNull ScrollView root,
                                               @NonNull Barrier barrierRequestSize,
                                               @NonNull Barrier barrierRequestTime,
                                               @NonNull Barrier barrierResponseSize,
                                               @NonNull Barrier barrierResponseTime,
                                               @NonNull TextView cipherSuite,
                                               @NonNull Group cipherSuiteGroup,
                                               @NonNull TextView cipherSuiteValue,
                                               @NonNull TextView duration,
                                               @NonNull TextView method,
                                               @NonNull Guideline overviewGuideline,
                                               @NonNull TextView protocol,
                                               @NonNull TextView requestSize,
                                               @NonNull TextView requestSizeLabel,
                                               @NonNull TextView requestTime,
                                               @NonNull TextView requestTimeLabel,
                                               @NonNull TextView response,
                                               @NonNull TextView responseSize,
                                               @NonNull TextView responseSizeLabel,
                                               @NonNull TextView responseTime,
                                               @NonNull TextView responseTimeLabel,
                                               @NonNull TextView ssl,
                                               @NonNull Group sslGroup,
                                               @NonNull TextView sslValue,
                                               @NonNull TextView status,
                                               @NonNull Group tlsGroup,
                                               @NonNull TextView tlsVersion,
                                               @NonNull TextView tlsVersionValue,
                                               @NonNull TextView totalSize,
                                               @NonNull TextView url) {
        this.root = root;
        this.barrierRequestSize = barrierRequestSize;
        this.barrierRequestTime = barrierRequestTime;
        this.barrierResponseSize = barrierResponseSize;
        this.barrierResponseTime = barrierResponseTime;
        this.cipherSuite = cipherSuite;
        this.cipherSuiteGroup = cipherSuiteGroup;
        this.cipherSuiteValue = cipherSuiteValue;
        this.duration = duration;
        this.method = method;
        this.overviewGuideline = overviewGuideline;
        this.protocol = protocol;
        this.requestSize = requestSize;
        this.requestSizeLabel = requestSizeLabel;
        this.requestTime = requestTime;
        this.requestTimeLabel = requestTimeLabel;
        this.response = response;
        this.responseSize = responseSize;
        this.responseSizeLabel = responseSizeLabel;
        this.responseTime = responseTime;
        this.responseTimeLabel = responseTimeLabel;
        this.ssl = ssl;
        this.sslGroup = sslGroup;
        this.sslValue = sslValue;
        this.status = status;
        this.tlsGroup = tlsGroup;
        this.tlsVersion = tlsVersion;
        this.tlsVersionValue = tlsVersionValue;
        this.totalSize = totalSize;
        this.url = url;
    }

    /**
     * Returns the ScrollView itself, a narrower type than the View that the ViewBinding interface
     * declares.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Every lookup is nested inside the previous one's non-null branch, giving twenty-nine levels.
     * Only the innermost branch returns, and any null drops straight to the throw at the end.
     */
    @NonNull
    public static FragmentTransactionOverviewBinding bind(@NonNull View view) {
        // id is reassigned before each lookup and never after a failure, so after a null it still
        // names the view that was not found.
        int id;
        // Lookups run in alphabetical order of field name, starting with the four Barriers.
        // findViewById also matches the root itself, so an id set on the ScrollView would satisfy
        // a lookup.
        id = R.id.barrierRequestSize;
        Barrier barrierRequestSize = view.findViewById(id);
        if (barrierRequestSize != null) {
            id = R.id.barrierRequestTime;
            Barrier barrierRequestTime = view.findViewById(id);
            if (barrierRequestTime != null) {
                id = R.id.barrierResponseSize;
                Barrier barrierResponseSize = view.findViewById(id);
                if (barrierResponseSize != null) {
                    id = R.id.barrierResponseTime;
                    Barrier barrierResponseTime = view.findViewById(id);
                    if (barrierResponseTime != null) {
                        // The cipher suite text, its Group and its value view come next. A layout
                        // missing only the Group would fail here with R.id.cipherSuiteGroup in the
                        // message, even though both text views exist.
                        id = R.id.cipherSuite;
                        TextView cipherSuite = view.findViewById(id);
                        if (cipherSuite != null) {
                            id = R.id.cipherSuiteGroup;
                            Group cipherSuiteGroup = view.findViewById(id);
                            if (cipherSuiteGroup != null) {
                                id = R.id.cipherSuiteValue;
                                TextView cipherSuiteValue = view.findViewById(id);
                                if (cipherSuiteValue != null) {
                                    id = R.id.duration;
                                    TextView duration = view.findViewById(id);
                                    if (duration != null) {
                                        id = R.id.method;
                                        TextView method = view.findViewById(id);
                                        if (method != null) {
                                            // A Guideline is looked up and typed like any widget.
                                            // If the id resolves to a view of another class,
                                            // assigning findViewById's generic result throws
                                            // ClassCastException instead of returning null.
                                            id = R.id.overviewGuideline;
                                            Guideline overviewGuideline = view.findViewById(id);
                                            if (overviewGuideline != null) {
                                                id = R.id.protocol;
                                                TextView protocol = view.findViewById(id);
                                                if (protocol != null) {
                                                    // The request size and time values and labels, then
                                                    // the response text and its size and time values and
                                                    // labels, are checked in the same nested pattern.
                                                    id = R.id.requestSize;
                                                    TextView requestSize = view.findViewById(id);
                                                    if (requestSize != null) {
                                                        id = R.id.requestSizeLabel;
                                                        TextView requestSizeLabel = view.findViewById(id);
                                                        if (requestSizeLabel != null) {
                                                            id = R.id.requestTime;
                                                            TextView requestTime = view.findViewById(id);
                                                            if (requestTime != null) {
                                                                id = R.id.requestTimeLabel;
                                                                TextView requestTimeLabel = view.findViewById(id);
                                                                if (requestTimeLabel != null) {
                                                                    id = R.id.response;
                                                                    TextView response = view.findViewById(id);
                                                                    if (response != null) {
                                                                        id = R.id.responseSize;
                                                                        TextView responseSize = view.findViewById(id);
                                                                        if (responseSize != null) {
                                                                            id = R.id.responseSizeLabel;
                                                                            TextView responseSizeLabel = view.findViewById(id);
                                                                            if (responseSizeLabel != null) {
                                                                                id = R.id.responseTime;
                                                                                TextView responseTime = view.findViewById(id);
                                                                                if (responseTime != null) {
                                                                                    id = R.id.responseTimeLabel;
                                                                                    TextView responseTimeLabel = view.findViewById(id);
                                                                                    if (responseTimeLabel != null) {
                                                                                        // The ssl, status and tls lookups follow in
                                                                                        // alphabetical order, so status falls between the
                                                                                        // ssl and tls views rather than next to method or
                                                                                        // url.
                                                                                        id = R.id.ssl;
                                                                                        TextView ssl = view.findViewById(id);
                                                                                        if (ssl != null) {
                                                                                            id = R.id.sslGroup;
                                                                                            Group sslGroup = view.findViewById(id);
                                                                                            if (sslGroup != null) {
                                                                                                id = R.id.sslValue;
                                                                                                TextView sslValue = view.findViewById(id);
                                                                                                if (sslValue != null) {
                                                                                                    id = R.id.status;
                                                                                                    TextView status = view.findViewById(id);
                                                                                                    if (status != null) {
                                                                                                        id = R.id.tlsGroup;
                                                                                                        Group tlsGroup = view.findViewById(id);
                                                                                                        if (tlsGroup != null) {
                                                                                                            id = R.id.tlsVersion;
                                                                                                            TextView tlsVersion = view.findViewById(id);
                                                                                                            if (tlsVersion != null) {
                                                                                                                id = R.id.tlsVersionValue;
                                                                                                                TextView tlsVersionValue = view.findViewById(id);
                                                                                                                if (tlsVersionValue != null) {
                                                                                                                    id = R.id.totalSize;
                                                                                                                    TextView totalSize = view.findViewById(id);
                                                                                                                    if (totalSize != null) {
                                                                                                                        // url is the last lookup; reaching it means all
                                                                                                                        // twenty-eight earlier views were found.
                                                                                                                        id = R.id.url;
                                                                                                                        TextView url = view.findViewById(id);
                                                                                                                        if (url != null) {
                                                                                                                            // This is the only path that returns. The cast
                                                                                                                            // assumes view is a ScrollView, and all twenty-nine
                                                                                                                            // found children are passed in field order.
                                                                                                                            return new FragmentTransactionOverviewBinding((ScrollView) view, barrierRequestSize, barrierRequestTime, barrierResponseSize, barrierResponseTime, cipherSuite, cipherSuiteGroup, cipherSuiteValue, duration, method, overviewGuideline, protocol, requestSize, requestSizeLabel, requestTime, requestTimeLabel, response, responseSize, responseSizeLabel, responseTime, responseTimeLabel, ssl, sslGroup, sslValue, status, tlsGroup, tlsVersion, tlsVersionValue, totalSize, url);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if protocol is absent, the ten lookups before it succeed, id is set to
        // R.id.protocol and that lookup returns null. The exception message is then the fixed
        // prefix followed by getResourceName of that id, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * This is the single inflate entry point. Callers without a parent pass null with
     * attachToParent false, since a true flag adds the root to parent.
     */
    @NonNull
    public static FragmentTransactionOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the ScrollView root that bind expects.
        // With true it would return parent, and bind's cast would fail unless parent were itself a
        // ScrollView holding all the ids.
        View root = inflater.inflate(R.layout.chucker_fragment_transaction_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after the optional addView means the returned object is valid whether or not the
        // root is attached.
        return bind(root);
    }
}
