package sdk.template;

import cn.velretix.sdk.third.template.AdvertTemplate;

/**
 * 功能：保存 AdvertTemplate 单例实例的持有类，实例在类加载时创建一次。
 */
public abstract class AdvertTemplateHolder {

    // advertTemplate 保存在类加载时创建的 AdvertTemplate 实例。
    public final static AdvertTemplate advertTemplate = new AdvertTemplate(0);
}
