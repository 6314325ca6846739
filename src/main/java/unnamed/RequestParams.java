package unnamed;

/**
 * Second name of {@link RequestParamsUtil}.
 */
public class RequestParams extends RequestParamsUtil {
}
