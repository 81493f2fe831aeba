package com.zenroro.club.core;

import com.zenroro.club.sv.util.StringUtils;

/**
 * RSA 公钥
 */
public class RsaKeyConfig {

    /**
     * Assigned once, in the static block, when the class loads. The literal is first passed to
     * StringUtils.identity and then assigned, so the field holds exactly this text.
     */
    public static final String rsaPublicKey;

    static {
        StringUtils.identity("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmbKbsvcMgZdnJVyCo8RApejk3jZPscnCYO9dlngmffEjt3AE9zwgkdNJeoXTrOoPqngkJTVp2GLTs/OtlHw0gBzA9J3yVboAjODtu3cwlczhXgaIZKfBsz3fWXYv5Xx4vUUGJaxSfAHTcEp7jkro4CpXrGSYzwIrjuynWwQfznWgqh76/+o3dazZBuWd4fp38vjJ2AiOWY9BcIPlKp+5koPDA5NEy6jUZ/5WhvT6X0fc3FbXJyZYGd41W4xFvaxgCAiouy73S/EwH66E+SUvWQDEpIr7M1zq1ogAFp3fQfXQ30u/H2gZvEBuhxO9MJr6+cjZW5z3+cHaGCOfkyXaYwIDAQAB");
        rsaPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmbKbsvcMgZdnJVyCo8RApejk3jZPscnCYO9dlngmffEjt3AE9zwgkdNJeoXTrOoPqngkJTVp2GLTs/OtlHw0gBzA9J3yVboAjODtu3cwlczhXgaIZKfBsz3fWXYv5Xx4vUUGJaxSfAHTcEp7jkro4CpXrGSYzwIrjuynWwQfznWgqh76/+o3dazZBuWd4fp38vjJ2AiOWY9BcIPlKp+5koPDA5NEy6jUZ/5WhvT6X0fc3FbXJyZYGd41W4xFvaxgCAiouy73S/EwH66E+SUvWQDEpIr7M1zq1ogAFp3fQfXQ30u/H2gZvEBuhxO9MJr6+cjZW5z3+cHaGCOfkyXaYwIDAQAB";
    }
}
