package unnamed;

// 定义一个泛型接口
public interface GenericResult<R> {
}
