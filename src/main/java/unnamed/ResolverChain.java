/*
 * Asks a fixed sequence of resolvers for a URL and returns the first non-null provider;
 * DefaultResolver comes last, and its result is returned even when it is null.
 */
package unnamed;

public class ResolverChain {
	
	public static CachedProvider resolve(String url){
		CachedProvider result = FirstResolver.resolve(url);
		if (result == null){
			result = SecondResolver.resolve(url);
		}
		
		if (result == null){
			result = ThirdResolver.resolve(url);
		}
		
		if (result == null){
			result = FourthResolver.resolve(url);
		}
		
		if (result == null){
			result = FifthResolver.resolve(url);
		}
		
		if (result == null){
			result = SixthResolver.resolve(url);
		}
		
		if (result == null){
			result = DefaultResolver.resolve(url);
		}
		
		return result;
	}

}
