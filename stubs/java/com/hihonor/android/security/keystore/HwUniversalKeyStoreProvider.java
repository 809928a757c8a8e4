// Stand-in for the vendor keystore provider (keystore "HwKeystore"): keys kept in this process; key pairs attested by a local 3-level CA.
package com.hihonor.android.security.keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.x509.X509V3CertificateGenerator;

/**
 * Keeps each key as a plain JDK key object in a static map of this process, so keys are gone when
 * the process ends and private key material can be read back through getKey and getEntry; the real
 * vendor keystore holds keys in the device's keystore service, where they outlast the app process.
 */
public class HwUniversalKeyStoreProvider extends Provider {
    public static final String NAME = "HwUniversalKeyStore";
    /** The key attestation extension; the leaf certificate carries the caller's challenge in it. */
    public static final String ATTESTATION_OID = "1.3.6.1.4.1.11129.2.1.17";

    private static final Map<String, Entry> ENTRIES = new ConcurrentHashMap<>();
    private static final String[] CA_NAMES = {"CN=Hw Root CA", "CN=Hw Intermediate CA", "CN=Hw Device CA"};
    /**
     * The CA keys are generated anew in each process, so each run's chains end in a different
     * self-signed root; an attestation chain from a device ends in a fixed root certificate that
     * verifiers know in advance.
     */
    private static KeyPair[] caKeys;
    private static X509Certificate[] caCerts;

    public HwUniversalKeyStoreProvider() {
        super(NAME, "1.0", "Keys held in process, with attested certificate chains");
        put("KeyStore.HwKeystore", Store.class.getName());
        put("KeyPairGenerator.EC", EcGenerator.class.getName());
        put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
        put("Signature.SHA256withECDSA", EcdsaSignature.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /** Registers the provider; one registered from another class loader (another test sandbox) is replaced. */
    public static synchronized void install() {
        if (!(Security.getProvider(NAME) instanceof HwUniversalKeyStoreProvider)) {
            Security.removeProvider(NAME);
            Security.addProvider(new HwUniversalKeyStoreProvider());
        }
    }

    /** A key pair's private key with its chain, or a secret key with no chain. */
    private static final class Entry {
        final Key key;
        final Certificate[] chain;
        final Date created = new Date();

        Entry(Key key, Certificate[] chain) {
            this.key = key;
            this.chain = chain;
        }
    }

    private static X509Certificate certify(String subject, PublicKey key, String issuer, PrivateKey signer,
            byte[] challenge) throws Exception {
        X509V3CertificateGenerator gen = new X509V3CertificateGenerator();
        gen.setSerialNumber(BigInteger.valueOf(System.nanoTime()));
        gen.setIssuerDN(new X500Principal(issuer));
        gen.setSubjectDN(new X500Principal(subject));
        gen.setNotBefore(new Date(System.currentTimeMillis() - 60_000L));
        gen.setNotAfter(new Date(System.currentTimeMillis() + 3650L * 24 * 3600 * 1000));
        gen.setPublicKey(key);
        gen.setSignatureAlgorithm("SHA256withECDSA");
        if (challenge != null) {
            // The extension value here is the caller's challenge bytes alone, whereas Android key
            // attestation stores an ASN.1 KeyDescription sequence under this OID, with the
            // challenge as one field beside the security levels and authorization lists.
            gen.addExtension(ATTESTATION_OID, false, challenge);
        }
        return gen.generate(signer);
    }

    /** Root, intermediate and device CA, made once per process; each signs the next. */
    private static synchronized void ensureCa() throws Exception {
        if (caCerts != null) {
            return;
        }
        KeyPair[] keys = new KeyPair[CA_NAMES.length];
        X509Certificate[] certs = new X509Certificate[CA_NAMES.length];
        KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
        gen.initialize(new ECGenParameterSpec("secp256r1"));
        for (int i = 0; i < CA_NAMES.length; i++) {
            keys[i] = gen.generateKeyPair();
            int parent = i == 0 ? 0 : i - 1;
            certs[i] = certify(CA_NAMES[i], keys[i].getPublic(), CA_NAMES[parent], keys[parent].getPrivate(), null);
        }
        caKeys = keys;
        caCerts = certs;
    }

    /** Makes the key pair with the JDK, stores it under the spec's alias with a chain leaf..root. */
    private abstract static class Generator extends KeyPairGeneratorSpi {
        private final String algorithm;
        private KeyGenParameterSpec spec;

        Generator(String algorithm) {
            this.algorithm = algorithm;
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("A KeyGenParameterSpec naming the alias is required");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
            }
            spec = (KeyGenParameterSpec) params;
        }

        abstract void initJdk(KeyPairGenerator gen, int keySize) throws Exception;

        @Override
        public KeyPair generateKeyPair() {
            if (spec == null) {
                throw new IllegalStateException("Not initialized");
            }
            try {
                KeyPairGenerator gen = KeyPairGenerator.getInstance(algorithm);
                initJdk(gen, spec.getKeySize());
                KeyPair pair = gen.generateKeyPair();
                ensureCa();
                int last = caCerts.length - 1;
                Certificate[] chain = new Certificate[caCerts.length + 1];
                chain[0] = certify("CN=" + spec.getKeystoreAlias(), pair.getPublic(), CA_NAMES[last],
                        caKeys[last].getPrivate(), spec.getAttestationChallenge());
                for (int i = 0; i < caCerts.length; i++) {
                    chain[i + 1] = caCerts[last - i];
                }
                ENTRIES.put(spec.getKeystoreAlias(), new Entry(pair.getPrivate(), chain));
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException("Key generation failed", e);
            }
        }
    }

    /** AES keys of the spec's size (256 bits when unset), stored under the spec's alias. */
    public static final class AesGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("A KeyGenParameterSpec naming the alias is required");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
            }
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("A KeyGenParameterSpec naming the alias is required");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator gen = KeyGenerator.getInstance("AES");
                gen.init(spec.getKeySize() > 0 ? spec.getKeySize() : 256);
                SecretKey key = gen.generateKey();
                ENTRIES.put(spec.getKeystoreAlias(), new Entry(key, null));
                return key;
            } catch (Exception e) {
                throw new IllegalStateException("Key generation failed", e);
            }
        }
    }

    public static final class EcGenerator extends Generator {
        public EcGenerator() {
            super("EC");
        }

        @Override
        void initJdk(KeyPairGenerator gen, int keySize) throws Exception {
            gen.initialize(new ECGenParameterSpec(keySize == 384 ? "secp384r1" : "secp256r1"));
        }
    }

    public static final class RsaGenerator extends Generator {
        public RsaGenerator() {
            super("RSA");
        }

        @Override
        void initJdk(KeyPairGenerator gen, int keySize) {
            gen.initialize(keySize > 0 ? keySize : 2048);
        }
    }

    /** SHA256withECDSA over the stored keys, computed by the JDK. */
    public static final class EcdsaSignature extends SignatureSpi {
        private Signature delegate;

        private Signature jdk() throws Exception {
            return Signature.getInstance("SHA256withECDSA", "SunEC");
        }

        @Override
        protected void engineInitVerify(PublicKey publicKey) throws java.security.InvalidKeyException {
            try {
                delegate = jdk();
            } catch (Exception e) {
                throw new java.security.InvalidKeyException(e);
            }
            delegate.initVerify(publicKey);
        }

        @Override
        protected void engineInitSign(PrivateKey privateKey) throws java.security.InvalidKeyException {
            try {
                delegate = jdk();
            } catch (Exception e) {
                throw new java.security.InvalidKeyException(e);
            }
            delegate.initSign(privateKey);
        }

        @Override
        protected void engineUpdate(byte b) throws SignatureException {
            delegate.update(b);
        }

        @Override
        protected void engineUpdate(byte[] b, int off, int len) throws SignatureException {
            delegate.update(b, off, len);
        }

        @Override
        protected byte[] engineSign() throws SignatureException {
            return delegate.sign();
        }

        @Override
        protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
            return delegate.verify(sigBytes);
        }

        @Override
        @Deprecated
        protected void engineSetParameter(String param, Object value) {
            throw new UnsupportedOperationException();
        }

        @Override
        @Deprecated
        protected Object engineGetParameter(String param) {
            throw new UnsupportedOperationException();
        }
    }

    /** Read view of the generated entries; entries only come from the key pair generators. */
    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            Entry e = ENTRIES.get(alias);
            return e == null ? null : e.key;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Entry e = ENTRIES.get(alias);
            return e == null || e.chain == null ? null : e.chain.clone();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Entry e = ENTRIES.get(alias);
            return e == null || e.chain == null ? null : e.chain[0];
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) {
            Entry e = ENTRIES.get(alias);
            if (e == null) {
                return null;
            }
            return e.chain == null ? new KeyStore.SecretKeyEntry((SecretKey) e.key)
                    : new KeyStore.PrivateKeyEntry((PrivateKey) e.key, e.chain);
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Entry e = ENTRIES.get(alias);
            return e == null ? null : e.created;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException("Keys are made by the key pair generators");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("Keys are made by the key pair generators");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("Keys are made by the key pair generators");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(ENTRIES.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return ENTRIES.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Entry> e : ENTRIES.entrySet()) {
                if (e.getValue().chain != null && e.getValue().chain[0].equals(cert)) {
                    return e.getKey();
                }
            }
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("The store lives in this process only");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // Nothing to read: the entries already live in this process.
        }
    }
}
