package sdk.template;

import cn.velretix.sdk.third.template.LoginAndPayTemplate;

/**
 * 功能：保存 LoginAndPayTemplate 单例实例的持有类，实例在类加载时创建一次。
 */
public abstract class LoginPayTemplateHolder {

    // loginPayTemplate 保存在类加载时创建的 LoginAndPayTemplate 实例。
    public final static LoginAndPayTemplate loginPayTemplate = new LoginAndPayTemplate(0);
}
