package br.com.gallavo.util;

/**
 *
 * Classe GallavoRandom para retorno de dados aleatorios
 */
public class GallavoRandom {

    /**
     * Each byte is the difference of two values in 0 to 127, so it falls between -127 and 127.
     */
    public static byte[] newData(int bytes) {
        byte[] buffer = new byte[bytes];
        for (int i = 0; i < buffer.length; i++) {
            int n = (int) (java.lang.Math.random() * 128);
            int p = (int) (java.lang.Math.random() * 128);
            int v = p - n;
            buffer[i] = (byte) v;
        }
        return buffer;
    }

    /**
     * Cria um conjunto de N digitos baseado em valores randomicos
     *
     * @param size Digitos
     * @return Numeros aleatorios criados
     */
    public static String newNumericRandom(int size) {
        StringBuffer id = new StringBuffer();
        for (int i = 0; i < size; i++) {
            id.append((int) (java.lang.Math.random() * 10));
        }
        return id.toString();
    }

    /**
     * Cria um conjunto de N digitos hexadecimais baseado em valores randomicos
     *
     * @param size Digitos
     * @return Numeros aleatorios criados
     */
    public static String newRandom(int size) {
        StringBuffer id = new StringBuffer();
        for (int i = 0; i < size; i++) {
            id.append(Integer.toHexString((int) (java.lang.Math.random() * 16)));
        }
        return id.toString();
    }

    /**
     * Cria um Guid baseado em valores randomicos
     *
     * @return Guid criado
     */
    public static String newGuide() {
        // Four groups of 8, 4, 4 and 4 random hex digits, then the current time cut to an int in
        // hex followed by 5 more digits. The length of the last group varies with the time.
        StringBuffer id = new StringBuffer();
        for (int i = 0; i < 8; i++) {
            id.append(Integer.toHexString((int) (java.lang.Math.random() * 16)));
        }

        id.append("-");
        for (int i = 0; i < 4; i++) {
            id.append(Integer.toHexString((int) (java.lang.Math.random() * 16)));
        }

        id.append("-");
        for (int i = 0; i < 4; i++) {
            id.append(Integer.toHexString((int) (java.lang.Math.random() * 16)));
        }

        id.append("-");
        for (int i = 0; i < 4; i++) {
            id.append(Integer.toHexString((int) (java.lang.Math.random() * 16)));
        }

        id.append("-");
        id.append(Integer.toHexString((int) (System.currentTimeMillis())));
        for (int i = 0; i < 5; i++) {
            id.append(Integer.toHexString((int) (java.lang.Math.random() * 16)));
        }
        return id.toString();
    }

    public static void main(String[] args) {

        System.out.println(GallavoRandom.newRandom(1024));
    }
}
