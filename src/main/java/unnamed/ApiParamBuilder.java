package unnamed;

/**
 * Second name of {@link RequestParamsUtil}.
 */
public class ApiParamBuilder extends RequestParamsUtil {
}
