/*
 * Shows a fingerprint-scan dialog that, once its view exists, generates an AES/CBC/PKCS7 key in
 * the Android keystore that needs user authentication, initialises an encrypting cipher with it
 * and hands that cipher to FingerprintManagerCompat.authenticate. A matched finger calls the
 * success listener. A failure while building the key or the cipher dismisses the dialog and calls
 * the dashboard listener, at most once per dialog. The context, the manager and both listeners
 * live in static fields: newInstance fills them, onAttach may replace them with the host activity,
 * and onDetach clears them. onDestroyView cancels any scan still running.
 */
package com.valletra.iciciprulife.fingerprint;

import android.content.Context;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DialogFragment;

import com.valletra.iciciprulife.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class FingerPrintDialog extends DialogFragment
{

  /**
   * Called from the authentication callback when a finger matches the key's user-authentication
   * requirement.
   */
  public interface OnAuthenticationSuccessfullListener
  {
    void OnAuthenticationSuccessfull ();
  }

  /**
   * Called when the dialog gives up on the scan because the key or the cipher could not be
   * prepared.
   */
  public interface OnCallToOpenDashboardListner
  {
    void openDashboard ();
  }

  /**
   * These are static, so each newInstance call replaces the context, the manager and both
   * listeners for every instance of this dialog. onAttach points them at the activity that holds
   * the dialog, and onDetach lets go of it.
   */
  private static FingerPrintDialog frag = null;
  private static FingerprintManagerCompat mfingerprintManagerCompat;
  /**
   * Created fresh for each scan, so onDestroyView can stop the sensor listening once the view is
   * gone.
   */
  private CancellationSignal cancellationSignal;
  private static OnAuthenticationSuccessfullListener callBackAuthentication;
  private static OnCallToOpenDashboardListner callBackDashboard;
  private static Context mContext;

  /**
   * The title goes into the arguments bundle under "title", and everything else goes into the
   * static fields, so these must be set before the dialog is shown.
   */
  public static FingerPrintDialog newInstance (Context context, FingerprintManagerCompat fingerprintManagerCompat, String title , OnAuthenticationSuccessfullListener callBack ,OnCallToOpenDashboardListner mcallBackDashboard)
  {
    mContext = context;
    mfingerprintManagerCompat = fingerprintManagerCompat;
    frag = new FingerPrintDialog();
    callBackDashboard = mcallBackDashboard;
    callBackAuthentication = callBack;
    Bundle args = new Bundle();
    args.putString("title", title);
    frag.setArguments(args);
    return frag;
  }

  /**
   * A dialog that the system restores after its activity is recreated calls back the new
   * activity, not the one that created it.
   */
  @Override
  public void onAttach (Context context)
  {
    super.onAttach(context);
    // Only a host that implements both interfaces replaces the values; otherwise the ones passed
    // to newInstance stay in place.
    if (context instanceof OnAuthenticationSuccessfullListener && context instanceof OnCallToOpenDashboardListner)
    {
      mContext = context;
      mfingerprintManagerCompat = FingerprintManagerCompat.from(context);
      callBackAuthentication = (OnAuthenticationSuccessfullListener) context;
      callBackDashboard = (OnCallToOpenDashboardListner) context;
    }
  }

  /**
   * Nothing keeps the activity alive once the dialog has left it.
   */
  @Override
  public void onDetach ()
  {
    // Clears the statics only when they still point at this dialog's own host, so a newer dialog
    // built for another activity keeps its references.
    if (mContext == getContext())
    {
      frag = null;
      mContext = null;
      mfingerprintManagerCompat = null;
      callBackAuthentication = null;
      callBackDashboard = null;
    }
    super.onDetach();
  }

  @Override
  public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.dialog_scan_finger_print, container);
    Button cancelBtn = view.findViewById(R.id.cancel_Btn);
    // Dismissing destroys the view, and onDestroyView then cancels the running scan.
    cancelBtn.setOnClickListener(v -> dismiss());
    return view;
  }

  @Override
  public void onViewCreated (View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Each newly created view starts its own scan.
    askForFingerPrint();
  }

  /**
   * generateKey must run first because cipherInit reads the key it stores and sets the cipher
   * field used below. The catch-all also receives the RuntimeExceptions that the helpers throw
   * after they have already called moveToDashboardInCaseOfFailure, and the movedToDashboard flag
   * turns that second call into a no-op.
   */
  private void askForFingerPrint()
  {
    try
    {
      generateKey();

      // False only when the key was permanently invalidated, and in that case the dashboard has
      // already been opened.
      if (cipherInit())
      {
        FingerprintManagerCompat.CryptoObject cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
        cancellationSignal = new CancellationSignal();

        // The manager is null after onDetach has cleared the statics, and then no scan starts.
        if (mfingerprintManagerCompat != null)
        {
          // The error, help and failed callbacks only call super, so a finger that does not match
          // leaves the dialog open for another try.
          mfingerprintManagerCompat.authenticate(cryptoObject, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError (int errorCode, CharSequence errString)
            {
              super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationHelp (int helpCode, CharSequence helpString)
            {
              super.onAuthenticationHelp(helpCode, helpString);
            }

            @Override
            public void onAuthenticationSucceeded (FingerprintManagerCompat.AuthenticationResult result)
            {
              super.onAuthenticationSucceeded(result);
              // The dialog is not dismissed here, so closing it after success is up to the
              // listener.
              callBackAuthentication.OnAuthenticationSuccessfull();
            }

            @Override
            public void onAuthenticationFailed ()
            {
              super.onAuthenticationFailed();
            }
          }, null);
        }
      }
    }
    catch (Exception e)
    {
      moveToDashboardInCaseOfFailure();
    }
  }

  private KeyStore keyStore;
  /**
   * The same alias is used by generateKey and cipherInit, so each scan creates a key under this
   * name and the cipher is then initialised with that key.
   */
  private static final String KEY_NAME = "FingerPrintDialog";
  private Cipher cipher;

  protected void generateKey()
  {
    try
    {
      keyStore = KeyStore.getInstance("AndroidKeyStore");
    }
    catch (Exception e)
    {
      moveToDashboardInCaseOfFailure();
    }

    KeyGenerator keyGenerator;
    try
    {
      keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
    }
    catch (NoSuchAlgorithmException | NoSuchProviderException e)
    {
      moveToDashboardInCaseOfFailure();
      throw new RuntimeException("Failed to get KeyGenerator instance", e);
    }

    try
    {
      // An AndroidKeyStore instance has to be loaded with a null parameter before it can be used.
      keyStore.load(null);
      // Because authentication is required, the key can only be used through the CryptoObject that
      // the fingerprint scan unlocks.
      keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(true).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
      keyGenerator.generateKey();
    }
    catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException exc)
    {
      moveToDashboardInCaseOfFailure();
      throw new RuntimeException(exc);
    }
  }

  /**
   * Returns true when the cipher is ready for encryption with the stored key.
   */
  public boolean cipherInit()
  {
    try
    {
      cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
    }
    catch (NoSuchAlgorithmException | NoSuchPaddingException e)
    {
      moveToDashboardInCaseOfFailure();
      throw new RuntimeException("Failed to get Cipher", e);
    }

    try
    {
      keyStore.load(null);
      SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
      cipher.init(Cipher.ENCRYPT_MODE, key);
      return true;
    }
    catch (KeyPermanentlyInvalidatedException e)
    {
      moveToDashboardInCaseOfFailure();
      return false;
    }
    catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException | InvalidKeyException e)
    {
      moveToDashboardInCaseOfFailure();
      throw new RuntimeException("Failed to init Cipher", e);
    }
  }

  @Override
  public void onDestroyView ()
  {
    super.onDestroyView();
    if (cancellationSignal != null)
    {
      cancellationSignal.cancel();
    }
  }

  /**
   * Per-instance guard that keeps the dashboard from opening twice when several failure paths fire
   * during one setup.
   */
  private boolean movedToDashboard;

  private void moveToDashboardInCaseOfFailure()
  {
    if (movedToDashboard)
    {
      return;
    }
    movedToDashboard = true;
    dismiss();
    callBackDashboard.openDashboard();
  }
}
