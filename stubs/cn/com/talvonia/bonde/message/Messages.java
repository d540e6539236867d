/*
 * Stand-in for the platform's message texts: the text of a message code, from the project
 * resource wslz/messages.properties (UTF-8), with {0}-style arguments filled in. A code with
 * no text is answered as it is.
 */
package cn.com.talvonia.bonde.message;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Properties;

public class Messages {

    private static Messages instance;

    private final Properties texts = new Properties();

    private Messages() {
        try (InputStream in = Messages.class.getClassLoader().getResourceAsStream("wslz/messages.properties")) {
            if (in != null) {
                texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new IllegalStateException("wslz/messages.properties cannot be read", e);
        }
    }

    public static synchronized Messages getInstance() {
        if (instance == null) {
            instance = new Messages();
        }
        return instance;
    }

    public String getMessage(String code, String[] args) {
        String text = code == null ? null : texts.getProperty(code);
        return text == null ? code : MessageFormat.format(text, (Object[]) args);
    }
}
