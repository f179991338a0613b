// Stand-in for FML's IConfigElement (host class, not the real one).
package cpw.mods.fml.client.config;

import java.util.List;

/**
 * Not generic here, unlike FML's IConfigElement<T>.
 */
public interface IConfigElement {
    String getName();

    List<IConfigElement> getChildElements();

    void set(Object value);
}
