/*
 * Holds a map from Option to value and acts as a Key: equality and hashCode come from the map.
 * updateDigest feeds each entry's key bytes and value into the MessageDigest through that option's
 * own updater.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

public final class Options implements Key
{
	public final ArrayMap values = new ArrayMap();

	@ Override
	public final void updateDigest( MessageDigest messageDigest )
	{
		for( int i = 0;i < this.values.size();i++ )
		{
			Option option = ( Option ) this.values.keyAt( i );
			Object value = this.values.valueAt( i );

			Option.KeyUpdater updater = option.updater;

			// The key bytes are encoded once with Key.CHARSET and cached on the Option, so later
			// digests reuse them.
			if( option.keyBytes == null )
			{
				option.keyBytes = option.key.getBytes( Key.CHARSET );
			}

			updater.update( option.keyBytes,value,messageDigest );
		}
	}

	public final <T> T get( Option<T> option )
	{
		SimpleArrayMap map = this.values;
		// containsKey is checked first, so an entry stored with a null value returns null instead
		// of the option's default.
		return map.containsKey( option ) ? ( T ) map.getOrDefault( option,null ) : option.defaultValue;
	}

	@ Override
	public final boolean equals( Object obj )
	{
		if( !( obj instanceof Options ) )
		{
			return false;
		}
		return this.values.equals( ( ( Options ) obj ).values );
	}

	@ Override
	public final int hashCode()
	{
		return this.values.hashCode();
	}

	@ Override
	public final String toString()
	{
		return "Options{values=" + this.values + '}';
	}
}
