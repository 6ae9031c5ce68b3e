/*
 * Saves the chosen pay operator name to pay_operator.dat through PackageConfig and reads it back.
 */
package com.elvidor.stone.pay;

import com.elvidor.stone.PackageConfig;

public class PayOperator {
    private static String _fileName = "pay_operator.dat";

    static public String getOperator() {
        return PackageConfig.readFile(_fileName);
    }

    static public void setOperator(String operator) {
        // Only a non-empty name that equals the toString of a PayBase.Company constant is saved.
        // Anything else, including null, is ignored without an error.
        boolean saved = false;
        if(operator != null && !operator.isEmpty()){
            for (PayBase.Company pc : PayBase.Company.values()) {
                if (operator.equals(pc.toString())) {
                    saved = true;
                    break;
                }
            }
        }
        if (saved) {
            PackageConfig.saveFile(_fileName, operator);
        }
    }
}
